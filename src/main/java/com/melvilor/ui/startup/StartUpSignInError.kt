/*
 * Describes a startup sign-in failure: whether it is unrecoverable, plus string resources for its
 * dialog.
 */
package com.melvilor.ui.startup

import androidx.annotation.StringRes

data class StartUpSignInError(
    val isUnrecoverable: Boolean,
    @StringRes val dialogTitleRes: Int,
    @StringRes val dialogDescriptionRes: Int,
    @StringRes val dialogButtonTextRes: Int,
)

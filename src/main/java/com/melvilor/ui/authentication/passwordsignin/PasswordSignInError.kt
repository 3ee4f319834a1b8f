package com.melvilor.ui.authentication.passwordsignin

import androidx.annotation.StringRes

/**
 * model class to hold string resource IDs for error dialog
 */
data class PasswordSignInError(
    @StringRes val dialogTitleRes: Int,
    @StringRes val dialogDescriptionRes: Int,
    @StringRes val dialogButtonTextRes: Int
)

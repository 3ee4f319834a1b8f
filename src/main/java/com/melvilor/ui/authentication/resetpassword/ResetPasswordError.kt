/*
 * Holds string resource ids for the title, body and button of the error dialog that
 * ResetPasswordUiState.Error carries.
 */
package com.melvilor.ui.authentication.resetpassword

import androidx.annotation.StringRes

data class ResetPasswordError(
    @StringRes val dialogTitleRes: Int,
    @StringRes val dialogDescriptionRes: Int,
    @StringRes val dialogButtonTextRes: Int,
)

/*
 * Fixed set of states an add-funds screen can be in.
 */
package com.melvilor.ui.settings.addfunds.models

sealed interface AddFundsUiState {
    object Success : AddFundsUiState

    object Loading : AddFundsUiState

    object FundsAddedSuccessfully : AddFundsUiState

    object Error : AddFundsUiState
}

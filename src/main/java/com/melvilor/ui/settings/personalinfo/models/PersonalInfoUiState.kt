/*
 * Four singleton states for the personal-info screen; because the class is sealed, a when over
 * them can be exhaustive.
 */
package com.melvilor.ui.settings.personalinfo.models

sealed class PersonalInfoUiState {
    data object InitialState : PersonalInfoUiState()
    data object Loading : PersonalInfoUiState()
    data object Saved : PersonalInfoUiState()
    data object Error : PersonalInfoUiState()
}

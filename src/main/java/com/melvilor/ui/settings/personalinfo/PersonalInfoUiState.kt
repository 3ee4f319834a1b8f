/*
 * Lists the personal-info screen's states: initial, loading, error and saved, each a singleton.
 */
package com.melvilor.ui.settings.personalinfo

sealed class PersonalInfoUiState {

    object InitialState : PersonalInfoUiState()

    object Loading : PersonalInfoUiState()

    object Error : PersonalInfoUiState()

    object Saved : PersonalInfoUiState()
}

/*
 * Lists the auto-reload screen states: loading, an error with its type, a loaded model that may be
 * null, and preferences updated.
 */
package com.melvilor.ui.settings.autoreload.models

import com.melvilor.models.UiErrorType

sealed class AutoReloadUiState {
    object Loading : AutoReloadUiState()
    data class Error(val errorType: UiErrorType) : AutoReloadUiState()
    data class Success(val autoReloadUiModel: AutoReloadUiModel?) : AutoReloadUiState()
    object PreferencesUpdated : AutoReloadUiState()
}

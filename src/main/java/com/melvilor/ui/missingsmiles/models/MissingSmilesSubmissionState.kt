/*
 * Models a submission's progress: loading, success, or an error carrying its UI error type.
 */
package com.melvilor.ui.missingsmiles.models

import com.melvilor.models.UiErrorType

sealed interface MissingSmilesSubmissionState {
    object Loading : MissingSmilesSubmissionState
    object Success : MissingSmilesSubmissionState
    data class Error(val errorType: UiErrorType) : MissingSmilesSubmissionState
}

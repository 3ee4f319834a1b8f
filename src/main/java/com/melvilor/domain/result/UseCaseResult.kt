/*
 * Payload-free outcome; Error carries only a UI error type.
 */
package com.melvilor.domain.result

import com.melvilor.models.UiErrorType

sealed class UseCaseResult {
    object Success : UseCaseResult()
    data class Error(val errorType: UiErrorType) : UseCaseResult()
}

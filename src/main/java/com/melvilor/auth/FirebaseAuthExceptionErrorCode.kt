/*
 * Sorts raw Firebase Auth error strings into two known codes, each a singleton object, and Other
 * for everything else. Every input yields a value whose sdkErrorCode equals that input.
 */
package com.melvilor.auth

/**
 * Error codes of the Firebase Auth SDK that the app tells apart.
 */
sealed class FirebaseAuthExceptionErrorCode {

    /**
     * The exact string each subtype matches against, or for Other the string it carries unchanged.
     */
    abstract val sdkErrorCode: String

    object InvalidActionCode : FirebaseAuthExceptionErrorCode() {
        override val sdkErrorCode: String = "ERROR_INVALID_ACTION_CODE"
    }

    object ExpiredActionCode : FirebaseAuthExceptionErrorCode() {
        override val sdkErrorCode: String = "ERROR_EXPIRED_ACTION_CODE"
    }

    /**
     * A data class, so two Other values with the same code compare equal.
     */
    data class Other(override val sdkErrorCode: String) : FirebaseAuthExceptionErrorCode()

    companion object {
        fun fromSdkErrorCode(sdkErrorCode: String): FirebaseAuthExceptionErrorCode {
            // Matching is exact and case-sensitive, so "error_invalid_action_code" falls through
            // to Other.
            return when {
                sdkErrorCode == InvalidActionCode.sdkErrorCode -> InvalidActionCode
                sdkErrorCode == ExpiredActionCode.sdkErrorCode -> ExpiredActionCode
                else -> Other(sdkErrorCode)
            }
        }
    }
}

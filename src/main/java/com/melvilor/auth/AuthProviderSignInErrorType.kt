/*
 * Sign-in failure categories, with a companion that maps a raw Firebase Auth error code to one of
 * them. It first classifies the code through FirebaseAuthExceptionErrorCode, and only
 * InvalidOrExpiredLink and GenericError can come out of that mapping.
 */
package com.melvilor.auth

import timber.log.Timber

enum class AuthProviderSignInErrorType {
    GenericError,
    NetworkError,
    NoPersistedEmail,
    IsNotSignInWithEmailLink,
    TooManyRequestsException,
    InvalidOrExpiredLink;

    companion object {
        fun fromSdkErrorCode(sdkErrorCode: String): AuthProviderSignInErrorType {
            // The when covers every subtype of the sealed class and has no else, so a new subtype
            // fails to compile until handled here. For example, "ERROR_EXPIRED_ACTION_CODE" gives
            // InvalidOrExpiredLink, while an unlisted code is logged and gives GenericError.
            return when (FirebaseAuthExceptionErrorCode.fromSdkErrorCode(sdkErrorCode)) {
                is FirebaseAuthExceptionErrorCode.InvalidActionCode,
                is FirebaseAuthExceptionErrorCode.ExpiredActionCode -> {
                    InvalidOrExpiredLink
                }
                is FirebaseAuthExceptionErrorCode.Other -> {
                    Timber.e("Unclassified Firebase auth exception error code occurred: $sdkErrorCode")
                    GenericError
                }
            }
        }
    }
}

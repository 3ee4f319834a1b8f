/*
 * Two error categories for the outcome of sending an email.
 */
package com.melvilor.auth

enum class AuthProviderSendEmailErrorType {
    GenericError,
    AuthenticationError
}

package com.melvilor.auth

/**
 * Result of an operation to the Firebase Auth services via the
 * [AuthProvider] interface.
 * @property Error indicates the [AuthProvider] threw an error
 */
sealed class AuthProviderResult<out E> {
    data class Error<E>(val result: E) : AuthProviderResult<E>()
    /**
     * Success carries no payload; the Nothing type lets it stand for any error type E.
     */
    object Success : AuthProviderResult<Nothing>()
}

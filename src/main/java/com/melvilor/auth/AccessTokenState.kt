/*
 * Models an access token as not yet known, known absent, or found.
 */
package com.melvilor.auth

sealed class AccessTokenState {
    object Unknown : AccessTokenState()
    object Missing : AccessTokenState()
    data class Found(val token: String) : AccessTokenState()
}

/*
 * Serializable request body that carries only an email for password reset.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordBody(
    val email: String
)

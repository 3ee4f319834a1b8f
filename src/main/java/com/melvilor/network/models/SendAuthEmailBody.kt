/*
 * Serializable request body holding the single email address for an auth email.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class SendAuthEmailBody(
    val email: String
)

/*
 * Serializable request body whose single flag sets credit status through disabled.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCreditStatusBody(
    val disabled: Boolean
)

/*
 * Error body; all five fields lack defaults, so decoding requires each one.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val type: String,
    val code: String,
    val title: String,
    val details: String,
    val traceId: String,
) {
    companion object {
        /**
         * Compile-time constant, usable without an instance.
         */
        const val ITEMS_NOT_AVAILABLE_CODE = "SC4201"
    }
}

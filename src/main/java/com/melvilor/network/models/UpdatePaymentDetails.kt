/*
 * Holds optional preload payment settings; every field defaults to null, so callers set any
 * subset.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any of these keys are absent.
 */
@Serializable
data class UpdatePaymentDetails(
    val preload: Boolean? = null,
    val preloadValueAmount: Int? = null,
    val preloadReloadThresholdAmount: Int? = null
)

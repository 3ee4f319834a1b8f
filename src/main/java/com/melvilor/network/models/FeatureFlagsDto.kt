package com.melvilor.network.models

import kotlinx.serialization.Serializable

/** Feature flag values. */
@Serializable
data class FeatureFlagsDto(
    val candyLand: Boolean,
)

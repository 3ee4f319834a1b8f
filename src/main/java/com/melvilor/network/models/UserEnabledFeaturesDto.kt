/*
 * Holds the enabled-feature list, which may be null and is converted through
 * UserEnabledFeatureListSerializer.
 */
package com.melvilor.network.models

import com.melvilor.serializers.UserEnabledFeatureListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UserEnabledFeaturesDto(
    @Serializable(with = UserEnabledFeatureListSerializer::class)
    val enabledFeatures: List<UserEnabledFeature>?
)

package com.melvilor.data.models

import androidx.compose.runtime.Stable
import com.melvilor.network.models.UserEnabledFeature
import com.melvilor.network.models.UserEnabledFeaturesDto

/**
 * Two lists of enabled features:
 * - [authUserEnabledFeatures] are features enabled for authenticated users
 * - [guestUserEnabledFeatures] are features enabled for guest users
 */
@Stable
data class EnabledFeaturesPair(
    val authUserEnabledFeatures: List<UserEnabledFeature>?,
    val guestUserEnabledFeatures: List<UserEnabledFeature>
) {
    companion object {
        /**
         * A missing auth DTO keeps the auth list null, while the guest list is never null: a null
         * guest feature list becomes empty.
         */
        fun fromBackendData(
            authUserEnabledFeaturesDto: UserEnabledFeaturesDto?,
            guestUserEnabledFeaturesDto: UserEnabledFeaturesDto
        ) = EnabledFeaturesPair(
            authUserEnabledFeatures = authUserEnabledFeaturesDto?.enabledFeatures,
            guestUserEnabledFeatures = guestUserEnabledFeaturesDto.enabledFeatures.orEmpty()
        )
    }
}

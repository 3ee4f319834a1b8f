/*
 * Declares the onboarding data contract: flows of acknowledgement flags, a network fetch of
 * onboarding pages for a given type, and a call that records that a type was acknowledged.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OnboardingPageDto
import com.melvilor.network.models.OnboardingType
import kotlinx.coroutines.flow.Flow

interface OnboardingRepository {
    val hasAcknowledgedAppOnboarding: Flow<Boolean>

    /**
     * JvmName gives this accessor a separate JVM name so it does not clash with the property's
     * generated getter, and the suppression permits the annotation on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("hasAcknowledgedAppOnboardingFlow")
    fun getHasAcknowledgedAppOnboarding(): Flow<Boolean> = hasAcknowledgedAppOnboarding
    val hasAcknowledgedRewardsOnboarding: Flow<Boolean>
    suspend fun getOnboardingData(type: OnboardingType): NetworkResponse<List<OnboardingPageDto>, ErrorResponse>

    suspend fun userAcknowledgedOnboarding(type: OnboardingType)
}

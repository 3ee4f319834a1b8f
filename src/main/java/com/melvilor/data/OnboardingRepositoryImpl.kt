/*
 * Serves onboarding pages for each type from an in-memory cache that the API fills, and hands
 * acknowledgement flags and writes to the persistence layer. getOnboardingData checks the map
 * first and stores only successful responses, so a failed fetch is retried on the next call.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.OnboardingApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OnboardingPageDto
import com.melvilor.network.models.OnboardingType
import com.melvilor.persistence.OnboardingAcknowledgedPersistence
import com.melvilor.utils.buildSuccessResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
    private val onboardingApiService: OnboardingApiService,
    private val onboardingAcknowledgedPersistence: OnboardingAcknowledgedPersistence
) : OnboardingRepository {

    /**
     * Lasts as long as this instance, and entries are never removed.
     */
    private val onboardingPagesMap =
        mutableMapOf<OnboardingType, List<OnboardingPageDto>>()

    override val hasAcknowledgedAppOnboarding: Flow<Boolean>
        get() = onboardingAcknowledgedPersistence.hasAcknowledgedAppOnboarding
    override val hasAcknowledgedRewardsOnboarding: Flow<Boolean>
        get() = onboardingAcknowledgedPersistence.hasAcknowledgedRewardsOnboarding

    override suspend fun getOnboardingData(type: OnboardingType): NetworkResponse<List<OnboardingPageDto>, ErrorResponse> {
        // A cached list is returned only if buildSuccessResponse yields non-null; otherwise the
        // API is called as if nothing were cached.
        onboardingPagesMap[type]?.let {
            buildSuccessResponse(it)
                ?.let { cachedOnboarding -> return cachedOnboarding }
        }
        return onboardingApiService.getOnboardingData(type.backendQueryString)
            .also { updatedApiData ->
                if (updatedApiData is NetworkResponse.Success) {
                    // Any Success body is stored, including an empty list, and it replaces an
                    // earlier entry for the same type.
                    onboardingPagesMap[type] = updatedApiData.body
                }
            }
    }

    override suspend fun userAcknowledgedOnboarding(type: OnboardingType) {
        return onboardingAcknowledgedPersistence.userAcknowledgedOnboarding(type)
    }
}

package com.melvilor

import com.melvilor.data.RemoteFeatureFlagRepository
import com.melvilor.network.models.UserEnabledFeature
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * This build has no order cancelling and uses the current rewards, not the first rewards store.
 */
class FeatureFlagsImpl @Inject constructor(
    remoteFeatureFlagRepository: RemoteFeatureFlagRepository,
) : FeatureFlags {
    override val cancelOrder: Boolean = false

    override val rewardStoreV1: Flow<Boolean> = flowOf(false)

    override val surveyFlags: Flow<List<UserEnabledFeature>> =
        remoteFeatureFlagRepository.getEnabledFeatures()
}

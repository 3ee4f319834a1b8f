/*
 * Contract for enabled features: a suspend call that reports only success or error, and a Flow
 * that streams the feature list.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.UserEnabledFeature
import kotlinx.coroutines.flow.Flow

interface RemoteFeatureFlagRepository {
    suspend fun getEnabledFeatures(scid: String?): NetworkResponse<Unit, ErrorResponse>
    fun getEnabledFeatures(): Flow<List<UserEnabledFeature>>
}

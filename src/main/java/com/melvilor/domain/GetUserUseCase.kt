/*
 * Resolves the current user for the app. When signed in, it fetches user info from the network. It
 * then always fetches the enabled feature flags and returns the fetched user, or GuestUser when
 * there is none. A failure in either network call ends the call with that error. A successful
 * result for an authenticated user also triggers loading of loyalty levels.
 */
package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.auth.AuthManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.RemoteFeatureFlagRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.User
import com.melvilor.network.models.ErrorResponse
import com.melvilor.utils.asTypedError
import com.melvilor.utils.buildSuccessResponse

import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    private val authManager: AuthManager,
    private val userRepository: UserRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val remoteFeatureFlagRepository: RemoteFeatureFlagRepository
) {
    suspend operator fun invoke(): NetworkResponse<User, ErrorResponse> {
        val internalResponse = if (authManager.isSignedIn) {
            val userInfoResponse = userRepository.getNetworkUserInfo()
            if (userInfoResponse is NetworkResponse.Error) {
                return userInfoResponse.asTypedError()
            }
            userInfoResponse as? NetworkResponse.Success
        } else {
            null
        }
        // Null for signed-out users or non-authenticated bodies, so flags are then requested
        // without a user id.
        val scid = (internalResponse?.body as? User.AuthenticatedUser)?.scid
        val featuresResponse = remoteFeatureFlagRepository.getEnabledFeatures(scid)
        val response = when (featuresResponse) {
            is NetworkResponse.Success ->
                buildSuccessResponse(internalResponse?.body ?: User.GuestUser)
            is NetworkResponse.Error -> featuresResponse.asTypedError()
        }
        if (response is NetworkResponse.Success) {
            if (response.body is User.AuthenticatedUser) {
                // The returned value is discarded, so this call does not change the response.
                loyaltyRepository.getLoyaltyLevels()
            }
        }
        return response
    }
}

/*
 * Keeps the feature lists for signed-in and guest users in one shared state flow and exposes the
 * list that matches the current user. A suspend call fetches both lists from the API in parallel
 * and writes Loading, then Error or Success, into that state. The public flow combines only
 * Success values with the user flow, so it emits nothing until the first successful fetch. A
 * collector started at construction in the application scope keeps the state in step when the user
 * becomes a guest.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.DataState
import com.melvilor.data.models.EnabledFeaturesPair
import com.melvilor.data.models.User
import com.melvilor.di.ApplicationScope
import com.melvilor.network.UserApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.UserEnabledFeature
import com.melvilor.utils.asTypedError
import com.melvilor.utils.buildSuccessResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RemoteFeatureFlagRepositoryImpl @Inject constructor(
    userRepository: UserRepository,
    private val userApiService: UserApiService,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : RemoteFeatureFlagRepository {

    /**
     * Written by both the fetch and the sign-out collector; it starts as Loading, so readers wait
     * for the first fetch.
     */
    private val enabledFeaturesPairDataState: MutableStateFlow<DataState<EnabledFeaturesPair>> =
        MutableStateFlow(DataState.Loading)
    /**
     * Re-emits whenever the pair or the user changes; an authenticated user whose pair holds no
     * auth list, as after a fetch with a null scid, gets an empty list.
     */
    private val enabledFeatures: Flow<List<UserEnabledFeature>> = combine(
        getEnabledFeaturesPair(),
        userRepository.getUser(),
        transform = { enabledFeaturesPair, user ->
            when (user) {
                is User.AuthenticatedUser ->
                    enabledFeaturesPair.authUserEnabledFeatures ?: emptyList()

                User.GuestUser -> enabledFeaturesPair.guestUserEnabledFeatures
            }
        },
    )

    init {
        applicationScope.launch {
            // Drop the authenticated user's features once the user becomes a guest
            userRepository.getUser().collect { user ->
                if (user is User.GuestUser) {
                    // If the state holds no success data, nothing is stripped and this emission is
                    // skipped.
                    val guestUserEnabledFeatures =
                        enabledFeaturesPairDataState.value.successData ?: return@collect
                    enabledFeaturesPairDataState.value =
                        DataState.Success(guestUserEnabledFeatures.copy(authUserEnabledFeatures = null))
                }
            }
        }
    }

    /**
     * Loading and Error are filtered out, so while a refetch runs or after it fails, combine keeps
     * using the last successful pair.
     */
    private fun getEnabledFeaturesPair(): Flow<EnabledFeaturesPair> =
        enabledFeaturesPairDataState.filterIsInstance<DataState.Success<EnabledFeaturesPair>>()
            .map { it.data }

    override fun getEnabledFeatures(): Flow<List<UserEnabledFeature>> = enabledFeatures

    override suspend fun getEnabledFeatures(scid: String?):
            NetworkResponse<Unit, ErrorResponse> {
        enabledFeaturesPairDataState.value = DataState.Loading
        return coroutineScope {
            // With a null scid no auth request is made and the auth response stays null, so only
            // the guest response decides the outcome.
            val authUserEnabledFeaturesResponseDeferred = scid?.let {
                async { userApiService.getAuthUserEnabledFeatures(it) }
            }
            val guestUserEnabledFeaturesResponseDeferred =
                async { userApiService.getGuestUserEnabledFeatures() }
            val authUserEnabledFeaturesResponse = authUserEnabledFeaturesResponseDeferred?.await()
            val guestUserEnabledFeaturesResponse = guestUserEnabledFeaturesResponseDeferred.await()
            // Both calls have been awaited here; the fetch fails when the auth call was made and
            // did not succeed, or when the guest call did not succeed.
            if ((authUserEnabledFeaturesResponse != null &&
                    authUserEnabledFeaturesResponse !is NetworkResponse.Success) ||
                guestUserEnabledFeaturesResponse !is NetworkResponse.Success
            ) {
                enabledFeaturesPairDataState.value = DataState.Error()
                return@coroutineScope (
                    when {
                        // When both calls failed, the auth error is the one returned.
                        authUserEnabledFeaturesResponse is NetworkResponse.Error ->
                            authUserEnabledFeaturesResponse

                        guestUserEnabledFeaturesResponse is NetworkResponse.Error ->
                            guestUserEnabledFeaturesResponse

                        else -> NetworkResponse.UnknownError(
                            IllegalStateException(
                                "Either auth user or guest user enabled features response should be an error",
                            ),
                            null,
                        )
                    }
                ).asTypedError()
            }
            // Reaching this point means the guest call succeeded; the auth body is null when scid
            // was null.
            enabledFeaturesPairDataState.value = DataState.Success(
                EnabledFeaturesPair.fromBackendData(
                    (authUserEnabledFeaturesResponse as? NetworkResponse.Success)?.body,
                    guestUserEnabledFeaturesResponse.body,
                ),
            )
            return@coroutineScope buildSuccessResponse(Unit)
        }
    }
}

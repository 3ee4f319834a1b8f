/*
 * Wraps the loyalty API service and converts each NetworkResponse into a ScootersResult, a
 * DataState, or passes it straight back. Most methods are one-shot: call the service, map the
 * success body, and convert the error. Challenges and levels work differently. Their requests run
 * in the application scope through launchUiBusy and publish their results into MutableStateFlows.
 * Their jobs are tracked so reset() can cancel them and clear state back to null. Challenge
 * fetches are serialized by a mutex, and a new level fetch cancels the previous one.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyChallengeDomainData
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.models.UiErrorType
import com.melvilor.network.LoyaltyApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.ExpiringPointsDetailsDto
import com.melvilor.network.models.LoyaltyBadgesDto
import com.melvilor.network.models.LoyaltyLevelsDto
import com.melvilor.network.models.LoyaltyRewardStorePointsDto
import com.melvilor.network.models.RequestMissingSmilesBody
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toDataStateError
import com.melvilor.utils.toScootersErrorResult

import java.time.Clock
import java.time.Instant

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The clock stamps level fetches and is passed to history mapping, and the idling resource is
 * handed to every launchUiBusy call.
 */
class LoyaltyRepositoryImpl @Inject constructor(
    private val stringResources: StringResources,
    private val loyaltyApiService: LoyaltyApiService,
    private val clock: Clock,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val idlingResource: ScootersCountingIdlingResource
) :
    LoyaltyRepository {

    /**
     * Returns the body unchanged, and errors go through toScootersErrorResult.
     */
    override suspend fun getLoyaltyPoints(): ScootersResult<LoyaltyRewardStorePointsDto> {
        return when (val response = loyaltyApiService.getLoyaltyPoints()) {
            is NetworkResponse.Success -> ScootersResult.Success(response.body)
            is NetworkResponse.Error -> response.toScootersErrorResult()
        }
    }

    /**
     * Errors here are built directly with asUiErrorType instead of toScootersErrorResult. The body
     * is mapped using string resources and the clock.
     */
    override suspend fun getEarnedPointsHistory(): ScootersResult<List<SmilesHistoryListItem>> {
        return when (val response = loyaltyApiService.getEarnedPointsHistory()) {
            is NetworkResponse.Success -> ScootersResult.Success(
                response.body.toEarnedSmilesHistoryList(stringResources, clock)
            )

            is NetworkResponse.Error -> ScootersResult.Error(response.error, uiErrorType = response.asUiErrorType())
        }
    }

    /**
     * Only the monthlyRedeemedLoyaltyPoints part of the body reaches the list mapping.
     */
    override suspend fun getRedeemedPointsHistory(): ScootersResult<List<SmilesHistoryListItem>> {
        return when (val response = loyaltyApiService.getRedeemedPointsHistory()) {
            is NetworkResponse.Success -> ScootersResult.Success(
                response.body.monthlyRedeemedLoyaltyPoints.toRedeemedSmilesHistoryList(clock)
            )

            is NetworkResponse.Error -> ScootersResult.Error(response.error, uiErrorType = response.asUiErrorType())
        }
    }

    /**
     * Unwraps the expiringPoints list from the response body.
     */
    override suspend fun getExpiringPoints(): ScootersResult<List<ExpiringPointsDetailsDto>> {
        return when (val response = loyaltyApiService.getExpiringPoints()) {
            is NetworkResponse.Success -> ScootersResult.Success(
                response.body.expiringPoints
            )

            is NetworkResponse.Error -> ScootersResult.Error(response.error, uiErrorType = response.asUiErrorType())
        }
    }

    /**
     * Hands the raw NetworkResponse back, so the caller must handle the error case itself.
     */
    override suspend fun requestMissingSmiles(
        orderDate: String,
        orderNumber: String,
        orderTotal: Int
    ): NetworkResponse<Unit, ErrorResponse> {
        return loyaltyApiService.requestMissingSmiles(
            RequestMissingSmilesBody(
                orderDate = orderDate,
                orderNumber = orderNumber,
                orderTotal = orderTotal
            )
        )
    }

    /**
     * Null means nothing has been requested since start or the last reset(). The public flow
     * filters it out, so collectors see nothing until the first fetch sets Loading.
     */
    private val _challengesDataState =
        MutableStateFlow<DataState<List<LoyaltyChallengeDomainData>>?>(null)
    override val challengesDataState: Flow<DataState<List<LoyaltyChallengeDomainData>>> =
        _challengesDataState.filterNotNull()
    // In-flight challenge requests, kept so reset() can cancel them
    private val getLoyaltyChallengesJobs: MutableList<Job> = mutableListOf()

    /**
     * The request runs in applicationScope, not the caller's scope. If the caller is cancelled,
     * only join() throws, and the request still finishes and updates the state flow.
     */
    override suspend fun getLoyaltyChallenges(): ScootersResult<List<LoyaltyChallengeDomainData>> {
        var challengesResult: ScootersResult<List<LoyaltyChallengeDomainData>>? = null
        val getLoyaltyChallengesJob =
            applicationScope.launchUiBusy(idlingResource = idlingResource) {
                // Concurrent calls queue on the mutex, so one call's Loading can't overwrite
                // another call's finished result midway.
                loyaltyChallengesDataStateMutex.withLock {
                    _challengesDataState.value = DataState.Loading
                    when (val response = loyaltyApiService.getLoyaltyChallenges()) {
                        is NetworkResponse.Success -> {
                            val loyaltyChallengeDomainData = response.body.map { challenge ->
                                LoyaltyChallengeDomainData.fromLoyaltyChallengeDto(challenge)
                            }
                            _challengesDataState.value = DataState.Success(loyaltyChallengeDomainData)
                            challengesResult = ScootersResult.Success(loyaltyChallengeDomainData)
                        }

                        is NetworkResponse.Error -> {
                            _challengesDataState.value = response.toDataStateError()
                            challengesResult = response.toScootersErrorResult()
                        }
                    }
                }
            }
        // The job is added before joining and removed in finally, so the list is cleaned up even
        // when join() is cancelled.
        getLoyaltyChallengesJobs.add(getLoyaltyChallengesJob)
        try {
            getLoyaltyChallengesJob.join()
        } finally {
            getLoyaltyChallengesJobs.remove(getLoyaltyChallengesJob)
        }
        // challengesResult stays null if the job was cancelled before assigning it, for example by
        // reset(). The caller then gets a bare Error.
        return challengesResult ?: ScootersResult.Error()
    }

    /**
     * Checks the cached successful list first and only refetches when there is no cached success
     * or no element matches. If the refetched list still has no match, it returns an Error
     * wrapping IllegalStateException with UnknownError.
     */
    override suspend fun getLoyaltyChallenge(predicate: (challenge: LoyaltyChallengeDomainData) -> Boolean): ScootersResult<LoyaltyChallengeDomainData?> {
        return _challengesDataState.value?.successData?.find(predicate)?.let {
            ScootersResult.Success(it)
        } ?: when (
            val challengesResult = getLoyaltyChallenges()
        ) {
            is ScootersResult.Error -> challengesResult
            is ScootersResult.Success -> challengesResult.data.find(predicate)?.let {
                ScootersResult.Success(it)
            } ?: ScootersResult.Error(
                IllegalStateException("Challenge not found"),
                uiErrorType = UiErrorType.UnknownError,
            )
        }
    }

    /**
     * Null marks the not-loaded state after start or reset(), and it is exposed as-is, unlike the
     * challenges flow.
     */
    private val _loyaltyLevelsDataState = MutableStateFlow<DataState<LoyaltyLevelsDto>?>(null)
    override val loyaltyLevelsDataState =
        _loyaltyLevelsDataState.asStateFlow()
    /**
     * Success with a level whose id equals currentLevelId yields theming. Success without such a
     * level, Loading, and Error all map to null, which filterNotNull drops, so the last theming
     * stays. Only the null state maps to default. For example, a reset() after a Gold fetch
     * switches back to default, but a later Loading keeps the Gold colors until the fetch result
     * arrives.
     */
    override val loyaltyLevelThemingDetails =
        loyaltyLevelsDataState.map { loyaltyLevelsDataState ->
            when (loyaltyLevelsDataState) {
                is DataState.Success -> {
                    val currentLevelId = loyaltyLevelsDataState.data.status.currentLevelId
                    loyaltyLevelsDataState.data.levels.firstOrNull {
                        it.id == currentLevelId
                    }?.let { loyaltyLevel ->
                        LoyaltyLevelThemingDetails(
                            currentLevel = LoyaltyLevel.fromString(currentLevelId),
                            primary = loyaltyLevel.theme.primary,
                            secondary = loyaltyLevel.theme.secondary,
                            tertiary = loyaltyLevel.theme.tertiary,
                            accent = loyaltyLevel.theme.accent,
                            textPrimary = loyaltyLevel.theme.textPrimary,
                            textSecondary = loyaltyLevel.theme.textSecondary,
                            textTertiary = loyaltyLevel.theme.textTertiary,
                        )
                    }
                }

                DataState.Loading -> {
                    null
                }

                is DataState.Error -> {
                    null
                }

                null -> {
                    LoyaltyLevelThemingDetails.default
                }
            }
        }.filterNotNull().stateIn(
            applicationScope,
            SharingStarted.Eagerly,
            LoyaltyLevelThemingDetails.default
        )
    /**
     * Holds only the latest level fetch, so that a new fetch or reset() can cancel it.
     */
    private var getLoyaltyLevelsJob: Job? = null
    /**
     * MAX until a fetch succeeds, MIN after a failed fetch, and set back to MAX by reset().
     */
    override var lastLoyaltyLevelsFetchTime = Instant.MAX
    /**
     * Guards the sequence of writes to the challenges state inside getLoyaltyChallenges.
     */
    private val loyaltyChallengesDataStateMutex = Mutex()

    /**
     * Suspends without joining, so it returns as soon as the fetch is launched. Results arrive
     * only through loyaltyLevelsDataState.
     */
    override suspend fun getLoyaltyLevels() {
        // Cancels any earlier fetch so an older response cannot overwrite a newer one.
        getLoyaltyLevelsJob?.cancel()
        getLoyaltyLevelsJob = applicationScope.launchUiBusy(idlingResource = idlingResource) {
            _loyaltyLevelsDataState.value = DataState.Loading
            val response = loyaltyApiService.getLoyaltyLevels()
            when (response) {
                is NetworkResponse.Success -> {
                    // The timestamp is taken when the response arrives, not when the request
                    // starts.
                    lastLoyaltyLevelsFetchTime = clock.instant()
                    _loyaltyLevelsDataState.value = DataState.Success(response.body)
                }

                is NetworkResponse.Error -> {
                    // An error sets the fetch time to MIN rather than leaving the previous success
                    // time in place.
                    lastLoyaltyLevelsFetchTime = Instant.MIN
                    _loyaltyLevelsDataState.value = response.toDataStateError()
                }
            }
        }
    }

    override suspend fun getLoyaltyBadges(): ScootersResult<LoyaltyBadgesDto> {
        return when (val response = loyaltyApiService.getLoyaltyBadges()) {
            is NetworkResponse.Success -> ScootersResult.Success(response.body)
            is NetworkResponse.Error -> response.toScootersErrorResult()
        }
    }

    override suspend fun getLoyaltyTiers(): ScootersResult<List<StatusTierListItem>> {
        return when (val response = loyaltyApiService.getLoyaltyTiers()) {
            is NetworkResponse.Success -> ScootersResult.Success(
                response.body.toStatusTierListItems(stringResources)
            )

            is NetworkResponse.Error -> response.toScootersErrorResult()
        }
    }

    /**
     * Cancels all tracked challenge jobs and the level job, then clears both states to null. After
     * this, the theming flow falls back to default and the fetch time is back to MAX.
     */
    override fun reset() {
        getLoyaltyChallengesJobs.forEach {
            it.cancel()
        }
        getLoyaltyLevelsJob?.cancel()
        _challengesDataState.value = null
        _loyaltyLevelsDataState.value = null
        lastLoyaltyLevelsFetchTime = Instant.MAX
    }
}

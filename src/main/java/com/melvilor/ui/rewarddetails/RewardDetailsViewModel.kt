/*
 * Loads the details of either a claimed reward or a loyalty challenge and exposes them, with the
 * state of a reward revert, as one screen state. The saved-state arguments are read at
 * construction, and init then runs one lookup that writes Loading and then Success or Error into
 * its own flow. uiState combines the reward, challenge and revert flows into Success, Error or
 * Loading. onRevertClick needs a loaded reward, and onErrorDialogDismiss clears the revert result.
 */
package com.melvilor.ui.rewarddetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyChallengeDomainData
import com.melvilor.data.models.RewardDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.domain.RevertRewardUseCase
import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewarddetails.models.RewardDetailsUiModel
import com.melvilor.ui.rewarddetails.models.RewardDetailsUiState
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.requireBoolean
import com.melvilor.utils.requireSerializable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class RewardDetailsViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    private val rewardRepository: RewardRepository,
    private val revertRewardUseCase: RevertRewardUseCase,
    private val loyaltyRepository: LoyaltyRepository,
    appStartUpRepository: AppStartUpRepository,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Null means not yet requested; isChallenge never changes, so each instance loads only one of
     * these two flows and the other stays null.
     */
    private val rewardDomainDataState = MutableStateFlow<DataState<RewardDomainData?>?>(null)
    private val challengeDomainDataState =
        MutableStateFlow<DataState<LoyaltyChallengeDomainData?>?>(null)
    /**
     * Null means no revert has been attempted, or its result was dismissed; it is passed unchanged
     * into every Success state.
     */
    private val _revertRewardUiState: MutableStateFlow<DataState<Unit>?> = MutableStateFlow(null)

    val uiState: StateFlow<RewardDetailsUiState> =
        combine(rewardDomainDataState, challengeDomainDataState, _revertRewardUiState) {
                reward,
                challenge,
                revertReward,
            ->
            val rewardData = reward?.successData
            val challengeData = challenge?.successData
            // Loaded data wins over any error, so a reward Success with a payload shows details
            // even if challenge were in Error; with reward Loading and challenge null the result
            // is Loading.
            when {
                rewardData != null ->
                    RewardDetailsUiState.Success(
                        RewardDetailsUiModel.fromRewardDomainData(rewardData),
                        revertReward,
                    )
                challengeData != null ->
                    RewardDetailsUiState.Success(
                        RewardDetailsUiModel.fromChallengeDomainData(challengeData),
                        revertReward,
                    )
                // Reached only when neither flow carries a payload, so any Error here turns the
                // whole screen into Error.
                reward is DataState.Error || challenge is DataState.Error ->
                    RewardDetailsUiState.Error()
                else -> RewardDetailsUiState.Loading
            }
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                RewardDetailsUiState.Loading,
            )

    private val rewardId: String? = savedStateHandle.get<String>(KEY_REWARD_ID)
    private val campaignId: Int? = savedStateHandle.get<Int>(KEY_CAMPAIGN_ID)
    /**
     * Unlike the two optional ids above, the flag and origin screen are read through the require
     * helpers.
     */
    private val isChallenge = savedStateHandle.requireBoolean(KEY_IS_CHALLENGE)
    private val originScreen: AnalyticsScreen =
        savedStateHandle.requireSerializable(KEY_ORIGIN_SCREEN)

    /**
     * Stays null until the app config flow first emits while someone collects.
     */
    val termsOfUseUrl: StateFlow<String?> =
        appStartUpRepository
            .getAppConfig()
            .map { it.termsOfUseUrl }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the argument
     * properties, or fetchData would read them before they are assigned.
     */
    init {
        fetchData()
    }

    /**
     * Public so the screen can retry; each call launches a new load that first resets the chosen
     * flow to Loading.
     */
    fun fetchData() {
        if (isChallenge) {
            getChallengeDetails()
        } else {
            getRewardDetails()
        }
    }

    private fun getRewardDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            rewardDomainDataState.emit(DataState.Loading)
            // rewardId takes precedence; campaignId is only used when rewardId is absent.
            val result =
                if (rewardId != null) {
                    rewardRepository.getReward { rewardDomainData -> rewardDomainData.id == rewardId }
                } else if (campaignId != null) {
                    rewardRepository.getReward { rewardDomainData ->
                        rewardDomainData.sourceCampaignId == campaignId
                    }
                } else {
                    Timber.e(
                        "Unable to get reward details, both rewardId and campaignId arguments are null",
                    )
                    // With neither id there is no repository call, and the Error emitted below
                    // turns uiState into Error.
                    ScootersResult.Error()
                }

            when (result) {
                is ScootersResult.Success -> {
                    rewardDomainDataState.emit(DataState.Success(result.data))
                }
                is ScootersResult.Error -> {
                    rewardDomainDataState.emit(DataState.Error())
                }
            }
        }
    }

    private fun getChallengeDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            challengeDomainDataState.emit(DataState.Loading)
            val result =
                if (rewardId != null) {
                    // Same id-then-campaign precedence as the reward lookup, matched against
                    // challenge data instead.
                    loyaltyRepository.getLoyaltyChallenge { it.id == rewardId }
                } else if (campaignId != null) {
                    loyaltyRepository.getLoyaltyChallenge { it.sourceCampaignId == campaignId }
                } else {
                    Timber.e(
                        "Unable to get challenge details, both rewardId and campaignId arguments are null",
                    )
                    ScootersResult.Error()
                }

            when (result) {
                is ScootersResult.Success -> {
                    challengeDomainDataState.emit(DataState.Success(result.data))
                }
                is ScootersResult.Error -> {
                    challengeDomainDataState.emit(DataState.Error())
                }
            }
        }
    }

    fun onRevertClick() {
        // Only the reward path fills rewardDomainDataState, so on the challenge path, or before a
        // reward has loaded, this is null and the revert goes straight to the error branch.
        val rewardStoreOrderId = rewardDomainDataState.value?.successData?.rewardStoreOrderId
        if (rewardStoreOrderId != null) {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                _revertRewardUiState.emit(DataState.Loading)
                val result = revertRewardUseCase.invoke(rewardStoreOrderId)
                when (result) {
                    is ScootersResult.Success ->
                        _revertRewardUiState.emit(DataState.Success(Unit))
                    is ScootersResult.Error ->
                        _revertRewardUiState.emit(DataState.Error(result.exception, result.uiErrorType))
                }
            }
        } else {
            Timber.e("rewardStoreOrderId cannot be null")
            // Set synchronously with no coroutine, so the error shows at once.
            _revertRewardUiState.value = DataState.Error()
        }
    }

    /**
     * Combines the values the caller passes in with the origin screen read from saved state.
     */
    fun onScreenView(rewardName: String, rewardType: RewardType, smileValue: Int?) =
        analyticsManager.trackScreenView(
            AnalyticsAction.ScreenView.ClaimedRewardDetail(
                rewardType,
                smileValue,
                rewardName,
                originScreen,
            ),
        )

    fun onErrorDialogDismiss() {
        // Resetting to null removes the dialog state, so the next Success carries no revert
        // result.
        _revertRewardUiState.value = null
    }

    /**
     * These keys must match the argument names that the navigation layer writes into the
     * SavedStateHandle.
     */
    companion object {
        const val KEY_REWARD_ID = "rewardId"
        const val KEY_CAMPAIGN_ID = "campaignId"
        const val KEY_IS_CHALLENGE = "isChallenge"
        const val KEY_ORIGIN_SCREEN = "originScreen"
    }
}

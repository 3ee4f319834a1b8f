/*
 * Declares the loyalty data operations. One-shot suspend reads wrap their results in
 * ScootersResult, and the missing-smiles request returns the raw NetworkResponse. Challenges and
 * levels each pair an observable Flow with a suspend loader. getLoyaltyLevels returns nothing, so
 * callers read its outcome from loyaltyLevelsDataState rather than from the call. Level theming is
 * a StateFlow, so it always holds a current value that can be read without collecting.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyChallengeDomainData
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.ExpiringPointsDetailsDto
import com.melvilor.network.models.LoyaltyBadgesDto
import com.melvilor.network.models.LoyaltyLevelsDto
import com.melvilor.network.models.LoyaltyRewardStorePointsDto
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LoyaltyRepository {
    suspend fun getLoyaltyPoints(): ScootersResult<LoyaltyRewardStorePointsDto>

    suspend fun getExpiringPoints(): ScootersResult<List<ExpiringPointsDetailsDto>>

    suspend fun getLoyaltyBadges(): ScootersResult<LoyaltyBadgesDto>

    suspend fun getLoyaltyTiers(): ScootersResult<List<StatusTierListItem>>

    suspend fun getEarnedPointsHistory(): ScootersResult<List<SmilesHistoryListItem>>
    suspend fun getRedeemedPointsHistory(): ScootersResult<List<SmilesHistoryListItem>>

    suspend fun requestMissingSmiles(
        orderDate: String,
        orderNumber: String,
        orderTotal: Int,
    ): NetworkResponse<Unit, ErrorResponse>

    val challengesDataState: Flow<DataState<List<LoyaltyChallengeDomainData>>>

    /**
     * On the JVM, the getter of challengesDataState already takes the name getChallengesDataState,
     * so this function would clash with it without a different JVM name. The Suppress lets JvmName
     * stand on an interface member, which the compiler otherwise rejects.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("challengesDataStateFlow")
    fun getChallengesDataState(): Flow<DataState<List<LoyaltyChallengeDomainData>>> = challengesDataState
    suspend fun getLoyaltyChallenges(): ScootersResult<List<LoyaltyChallengeDomainData>>
    suspend fun getLoyaltyChallenge(
        predicate: (LoyaltyChallengeDomainData) -> Boolean,
    ): ScootersResult<LoyaltyChallengeDomainData?>

    /**
     * Both the flow's elements and their DataState may be null, so collectors must handle a null
     * emission as well as the DataState cases.
     */
    val loyaltyLevelsDataState: Flow<DataState<LoyaltyLevelsDto>?>

    /**
     * Renamed for the same JVM signature clash as getChallengesDataState above.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("loyaltyLevelsDataStateFlow")
    fun getLoyaltyLevelsDataState(): Flow<DataState<LoyaltyLevelsDto>?> = loyaltyLevelsDataState
    val lastLoyaltyLevelsFetchTime: Instant?
    suspend fun getLoyaltyLevels()

    val loyaltyLevelThemingDetails: StateFlow<LoyaltyLevelThemingDetails>
    fun reset()
}

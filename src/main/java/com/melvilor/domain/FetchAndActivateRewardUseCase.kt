/*
 * Starts a job in the application scope that looks up a reward with a caller-supplied predicate.
 * It asks the repository to enable the reward when the reward is checkable but not yet checked.
 * invoke returns immediately with Unit, so callers learn nothing of the outcome. Fetch and
 * activation errors are only logged.
 */
package com.melvilor.domain

import com.melvilor.data.RewardRepository
import com.melvilor.data.models.RewardDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Use case for fetching the reward matching a predicate and marking it active for the user
 */
class FetchAndActivateRewardUseCase @Inject constructor(
    private val rewardRepository: RewardRepository,
    @ApplicationScope private val applicationScope: CoroutineScope
) {
    /**
     * True only when checkable and unchecked, e.g. checkable with checked false gives true, while
     * an already checked reward gives false, so no repeat request is sent.
     */
    private fun getNeedsActivation(reward: RewardDomainData): Boolean =
        reward.isCheckable && !reward.isChecked

    operator fun invoke(
        predicate: (RewardDomainData) -> Boolean,
    ) {
        // Runs in the application scope so the work is not tied to the caller's scope.
        applicationScope.launch {
            val rewardsFetch = rewardRepository.getReward(predicate)

            // A failed fetch maps to null, which skips the activation step below.
            val reward = when (rewardsFetch) {
                is ScootersResult.Error -> {
                    Timber.e(rewardsFetch.exception, "Error fetching rewards")
                    null
                }
                is ScootersResult.Success -> {
                    rewardsFetch.data
                }
            }

            if (reward != null && getNeedsActivation(reward)) {
                // Success needs no follow-up; only an error is logged.
                when (
                    val changeResult = rewardRepository.changeRewardStatus(
                        rewardId = reward.id,
                        enabled = true
                    )
                ) {
                    is ScootersResult.Error ->
                        Timber.e(changeResult.exception, "Error activating reward")
                    is ScootersResult.Success -> Unit
                }
            }
        }
    }
}

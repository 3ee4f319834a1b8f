@file:JvmName("LoyaltyRepositoryKt")

package com.melvilor.data

import com.melvilor.R
import com.melvilor.network.models.EarnedPointsMonthHistoryDto
import com.melvilor.network.models.RedeemedPointsMonthTransactionsDto
import com.melvilor.network.models.RedeemedRewardStatus
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.utils.format
import com.melvilor.utils.formatWithClock
import java.time.Clock
import java.time.format.DateTimeFormatter

/**
 * Builds, per month, a header, one row per earned entry, then one expired row when
 * expiredLoyaltyPoints is set. A single expire reminder goes at the end only when the list is not
 * empty.
 */
fun List<EarnedPointsMonthHistoryDto>.toEarnedSmilesHistoryList(
    stringResources: StringResources,
    clock: Clock,
): List<SmilesHistoryListItem> {
    return flatMap { entry ->
        val monthYear = DateTimeFormatter.ofPattern("MMMM")
            .format(entry.month)
            .uppercase()
        listOf(SmilesHistoryListItem.SectionHeader(monthYear)) +
            entry.earnedLoyaltyPoints.map {
                SmilesHistoryListItem.SmilesEarned(
                    smileCount = it.pointsAmount,
                    earnReason = it.earnReason,
                    expiresDate = it.expiresAt?.let { expiresAt ->
                        stringResources.getString(
                            R.string.expires_format,
                            expiresAt.format("MM/dd/yy")
                        )
                    },
                    transactedAtDate = it.earnedAt.formatWithClock("MMM d", clock),
                    transactedAtTime = it.earnedAt.formatWithClock("h:mm a", clock),
                )
            } +
            entry.expiredLoyaltyPoints?.let {
                listOf(
                    SmilesHistoryListItem.SmilesExpiredItem(
                        smileCount = it.toInt(),
                        expiredIn = entry.month.atEndOfMonth().format(
                            "MMMM"
                        )
                    )
                )
            }.orEmpty()
    }.let {
        if (it.isNotEmpty()) it + SmilesHistoryListItem.SmilesExpireReminder
        else it
    }
}

/**
 * Same layout as the earned list, but with no expired rows and no trailing reminder. Empty input
 * gives an empty list.
 */
fun List<RedeemedPointsMonthTransactionsDto>.toRedeemedSmilesHistoryList(
    clock: Clock,
): List<SmilesHistoryListItem> {
    return flatMap { entry ->
        val monthYear = DateTimeFormatter.ofPattern("MMMM")
            .format(entry.month)
            .uppercase()
        listOf(SmilesHistoryListItem.SectionHeader(monthYear)) +
            entry.redeemedLoyaltyPoints.map {
                SmilesHistoryListItem.SmilesRedeemed(
                    smileCount = it.pointsAmount,
                    rewardName = it.rewardTitle,
                    transactedAtDate = it.redeemedAt.formatWithClock("MMM d", clock),
                    transactedAtTime = it.redeemedAt.formatWithClock("h:mm a", clock),
                    isReverted = when (it.status) {
                        RedeemedRewardStatus.CREATED -> false
                        RedeemedRewardStatus.REVERTED -> true
                    }
                )
            }
    }
}

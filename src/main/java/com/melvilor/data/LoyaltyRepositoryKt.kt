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
                    amount = it.pointsAmount,
                    earnedReason = it.earnReason,
                    expires = it.expiresAt?.let { expiresAt ->
                        stringResources.getString(
                            R.string.expires_format,
                            format(expiresAt, "MM/dd/yy")
                        )
                    },
                    earnedAt = formatWithClock(it.earnedAt, "MMM d", clock),
                    earnedTime = formatWithClock(it.earnedAt, "h:mm a", clock),
                )
            } +
            entry.expiredLoyaltyPoints?.let {
                listOf(
                    SmilesHistoryListItem.SmilesExpiredItem(
                        amount = it.toInt(),
                        expireDate = format(
                            entry.month.atEndOfMonth(),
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
                    amount = it.pointsAmount,
                    redeemedReason = it.rewardTitle,
                    earnedAt = formatWithClock(it.redeemedAt, "MMM d", clock),
                    earnedTime = formatWithClock(it.redeemedAt, "h:mm a", clock),
                    reverted = when (it.status) {
                        RedeemedRewardStatus.CREATED -> false
                        RedeemedRewardStatus.REVERTED -> true
                    }
                )
            }
    }
}

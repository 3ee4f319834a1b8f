/*
 * Turns loyalty history and tier DTOs into list items for the smiles history and status tier
 * screens. Both history mappers flatten a list of per-month DTOs into one list, keeping the input
 * month order. Each month starts with an upper-cased month-name header followed by one row per
 * transaction. The earned mapper also adds an expired-points row for months that report one, plus
 * a single reminder at the very end. Transaction dates and times are formatted against the given
 * Clock.
 */
@file:JvmName("LoyaltyRepositoryKt")

package com.melvilor.data

import com.melvilor.R
import com.melvilor.network.models.EarnedPointsMonthHistoryDto
import com.melvilor.network.models.LoyaltyTiersV3Dto
import com.melvilor.network.models.RedeemedPointsMonthTransactionsDto
import com.melvilor.network.models.RedeemedRewardStatus
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.statustab.models.StatusTier
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem
import com.melvilor.utils.format
import com.melvilor.utils.formatWithClock
import java.time.Clock
import java.time.format.DateTimeFormatter

fun List<EarnedPointsMonthHistoryDto>.toEarnedSmilesHistoryList(
    stringResources: StringResources,
    clock: Clock,
): List<SmilesHistoryListItem> {
    // Each month becomes a header, its earned rows, and an optional expired row. For example, a
    // month with two earnings and an expired count yields four items.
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
                // The expired row exists only when expiredLoyaltyPoints is non-null. expiredIn
                // formats the month's last day as MMMM, so it is the same month name as the
                // header, without uppercasing.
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
        // Every input month adds a header, so the result is non-empty exactly when the input is.
        // Only then is the one reminder appended, and an empty history stays empty.
        if (it.isNotEmpty()) it + SmilesHistoryListItem.SmilesExpireReminder
        else it
    }
}

fun List<RedeemedPointsMonthTransactionsDto>.toRedeemedSmilesHistoryList(
    clock: Clock,
): List<SmilesHistoryListItem> {
    // Same month grouping as the earned mapper, but with no expired rows and no trailing reminder.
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

/**
 * Tiers before the one flagged current are past tiers and those after it future tiers; with no tier
 * flagged current, all of them are future tiers. The current tier's progress runs to the next
 * tier's requirement, or to its own on the top tier. The top tier takes the Caramelicious art and
 * every other tier the Scooter Doodle art, as those are the only two the status tab has.
 */
fun LoyaltyTiersV3Dto.toStatusTierListItems(
    stringResources: StringResources,
): List<StatusTierListItem> {
    // Only the first tier flagged current counts. With tiers A, B, C and only B flagged, A is
    // past, B is current and C is future. If both B and C were flagged, C would still be treated
    // as future.
    val currentIndex = tiers.indexOfFirst { it.isCurrentTier }
    return tiers.mapIndexed { index, tierDto ->
        val tier = if (index == tiers.lastIndex) StatusTier.CARAMELICIOUS else StatusTier.SCOOTER_DOODLE
        when {
            index < currentIndex -> StatusTierListItem.PastTier(
                tier = tier,
                tierName = tierDto.name,
                benefits = tierDto.benefits,
            )

            index == currentIndex -> StatusTierListItem.CurrentTier(
                tier = tier,
                tierName = tierDto.name,
                smilesEarned = totalPoints,
                smilesEarnedMax = (tiers.getOrNull(index + 1) ?: tierDto).requiredSpendPoints,
                benefits = tierDto.benefits,
            )

            else -> StatusTierListItem.FutureTier(
                tier = tier,
                tierName = tierDto.name,
                tierNameSubText = stringResources.getString(
                    R.string.smiles_to_unlock,
                    tierDto.requiredSpendPoints,
                    tierDto.name,
                ),
                benefits = tierDto.benefits,
            )
        }
    }
}

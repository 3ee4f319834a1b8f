/*
 * Lays out a list of badges as one horizontally scrolling row inside an elevated card that fills
 * the width it is given. Each badge's image url, name, lock state and progress go to StatusBadge,
 * and a tap on a badge calls onBadgeClick with that badge's id. Badges appear in list order. An
 * empty list still draws the card with its row padding.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.ui.rewards.composables.StatusBadge
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel

/**
 * The user's badges in one card, side by side; tapping a badge reports its id.
 */
@Composable
fun StatusBadgeCollectionCard(
    badges: List<BadgeUiModel>,
    onBadgeClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth is chained after whatever size or margins
    // the caller set.
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
    ) {
        // horizontalScroll lets a row wider than the card scroll sideways, and rememberScrollState
        // keeps the offset across recompositions. Because padding follows the scroll modifier, it
        // sits inside the scrolled content and scrolls along with the badges.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 16.dp, horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            badges.forEach { badge ->
                StatusBadge(
                    imageUrl = badge.imageUrl,
                    name = badge.name,
                    isLocked = badge.isLocked,
                    progress = badge.progress,
                    modifier = Modifier.clickable { onBadgeClick(badge.id) },
                )
            }
        }
    }
}

package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.runtime.Composable

import com.melvilor.ui.rewards.models.mocks.badgesMock

internal object ComposableSingletonsStatusBadgeCollectionCard {
    val statusBadgeCollectionCardPreview: @Composable () -> Unit = @Composable {
        // badgesMock is passed unchanged. onBadgeClick is empty, so tapping a badge does nothing.
        val statusBadgeMocks = badgesMock
        StatusBadgeCollectionCard(
            badges = statusBadgeMocks,
            onBadgeClick = {}
        )
    }
}

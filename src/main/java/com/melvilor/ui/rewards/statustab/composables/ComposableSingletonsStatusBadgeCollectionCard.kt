package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.runtime.Composable

import com.melvilor.ui.rewards.models.mocks.badgesMock

internal object ComposableSingletonsStatusBadgeCollectionCard {
    val statusBadgeCollectionCardPreview: @Composable () -> Unit = @Composable {
        // badgesMock is passed unchanged. onArrowForwardAreaClick is empty, so tapping the arrow
        // does nothing.
        val statusBadgeMocks = badgesMock
        StatusBadgeCollectionCard(
            statusBadgeCollection = statusBadgeMocks,
            onArrowForwardAreaClick = {}
        )
    }
}

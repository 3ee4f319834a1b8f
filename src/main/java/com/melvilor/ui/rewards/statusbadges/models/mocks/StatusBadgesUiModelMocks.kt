/*
 * Sample data for the status badges screen, with five collections built from the shared badgesMock
 * list so that each row has a different length.
 */
package com.melvilor.ui.rewards.statusbadges.models.mocks

import com.melvilor.ui.rewards.models.mocks.badgesMock
import com.melvilor.ui.rewards.statusbadges.models.StatusBadgeCollectionUiModel
import com.melvilor.ui.rewards.statusbadges.models.StatusBadgesUiModel

/**
 * Row lengths follow the size n of badgesMock: 3n, n+1, n+2, 1 and 2. With n = 3 that gives 9, 4,
 * 5, 1 and 2. Reading indexes 0 and 1 needs n of at least 2.
 */
val statusBadgesUiModelMock = StatusBadgesUiModel(
    collections = listOf(
        StatusBadgeCollectionUiModel(
            heading = "Badges",
            badges = badgesMock + badgesMock + badgesMock,
        ),
        StatusBadgeCollectionUiModel(
            heading = "Routine Customer",
            badges = badgesMock + listOf(badgesMock[0]),
        ),
        StatusBadgeCollectionUiModel(
            heading = "Milestones",
            badges = badgesMock + listOf(badgesMock[0], badgesMock[1]),
        ),
        StatusBadgeCollectionUiModel(
            heading = "One Item",
            badges = listOf(badgesMock[0]),
        ),
        StatusBadgeCollectionUiModel(
            heading = "Two Items",
            badges = listOf(badgesMock[0], badgesMock[1]),
        ),
    ),
)

/*
 * Supplies three mocked deal-list variants to Compose previews: the full list, one with offers
 * empty, and one with challenges empty, so each annotated preview renders once per variant.
 */
package com.melvilor.ui.rewards.dealstab

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem
import com.melvilor.ui.rewards.dealstab.models.mocks.dealsTabListItemsChallengesEmptyStateMock
import com.melvilor.ui.rewards.dealstab.models.mocks.dealsTabListItemsMock
import com.melvilor.ui.rewards.dealstab.models.mocks.dealsTabListItemsOffersEmptyStateMock

internal class DealsTabListItemsPreviewProvider : CollectionPreviewParameterProvider<List<DealsTabListItem>>(
    listOf(
        dealsTabListItemsMock,
        dealsTabListItemsOffersEmptyStateMock,
        dealsTabListItemsChallengesEmptyStateMock,
    ),
)

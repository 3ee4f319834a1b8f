/*
 * Gives previews the three loyalty theming mocks in Buddy, Bestie and RideOrDie order. A preview
 * that takes a LoyaltyLevelThemingDetails parameter therefore renders once for each, in that
 * order, with no other values supplied.
 */
package com.melvilor.ui.common.utils

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.data.models.mocks.loyaltyLevelThemingDetailsBestieMock
import com.melvilor.data.models.mocks.loyaltyLevelThemingDetailsBuddyMock
import com.melvilor.data.models.mocks.loyaltyLevelThemingDetailsRideOrDieMock

class LoyaltyLevelThemingDetailsPreviewProvider : CollectionPreviewParameterProvider<LoyaltyLevelThemingDetails>(
    collection = listOf(
        loyaltyLevelThemingDetailsBuddyMock,
        loyaltyLevelThemingDetailsBestieMock,
        loyaltyLevelThemingDetailsRideOrDieMock
    )
)

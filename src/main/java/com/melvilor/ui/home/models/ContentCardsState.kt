/*
 * Holds the content-card data state together with one callback per card kind and button, so the
 * set travels as one value.
 */
package com.melvilor.ui.home.models

import com.melvilor.KoverIgnore
import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.DataState

@KoverIgnore(
reason = "View-level helper"
)
/**
 * Equality is structural, but the function fields compare by identity, so a new lambda makes
 * otherwise equal states unequal.
 */
data class ContentCardsState (
val uiState: DataState<List<ContentCard>>,
val onProductContentCardPrimaryButtonClick: (ContentCard.ProductCard, String) -> Unit,
val onMenuCategoryContentCardPrimaryButtonClick: (ContentCard.MenuCategoryCard, String) -> Unit,
val onRewardContentCardPrimaryButtonClick: (ContentCard.RewardCard, String) -> Unit,
val onRewardContentCardSecondaryButtonClick: (ContentCard.RewardCard, String) -> Unit,
val onIamTriggerContentCardPrimaryButtonClick: (ContentCard.IamTriggerCard, String
) -> Unit,
val onContentCardImpression: (ContentCard) -> Unit,
)

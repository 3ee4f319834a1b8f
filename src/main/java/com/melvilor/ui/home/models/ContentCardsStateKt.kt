/*
 * Wraps a DataState of content cards and its six callbacks into a ContentCardsState that is
 * created once and reused across recompositions. A new instance is built only when one of the
 * seven keys changes, so a caller that passes a new lambda on every recomposition rebuilds the
 * state every time.
 */
package com.melvilor.ui.home.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.DataState

@Composable
fun rememberContentCardsState (
  uiState: DataState<List<ContentCard>>,
  onProductContentCardPrimaryButtonClick: (ContentCard.ProductCard, String) -> Unit,
  onMenuCategoryContentCardPrimaryButtonClick: (ContentCard.MenuCategoryCard, String) -> Unit,
  onRewardContentCardPrimaryButtonClick: (ContentCard.RewardCard, String) -> Unit,
  onRewardContentCardSecondaryButtonClick: (ContentCard.RewardCard, String) -> Unit,
  onIamTriggerContentCardPrimaryButtonClick: (ContentCard.IamTriggerCard, String) -> Unit,
  onContentCardImpression: (ContentCard) -> Unit
): ContentCardsState {
  // remember checks each key with equals; lambdas compare by identity, so only the same function
  // instance keeps the cached value.
  return remember(
    uiState,
    onProductContentCardPrimaryButtonClick,
    onMenuCategoryContentCardPrimaryButtonClick,
    onRewardContentCardPrimaryButtonClick,
    onRewardContentCardSecondaryButtonClick,
    onIamTriggerContentCardPrimaryButtonClick,
    onContentCardImpression
    ) {
    // Each argument is passed through unchanged, so the state calls the caller's own functions.
    ContentCardsState(
      uiState = uiState,
      onProductContentCardPrimaryButtonClick = onProductContentCardPrimaryButtonClick,
      onMenuCategoryContentCardPrimaryButtonClick = onMenuCategoryContentCardPrimaryButtonClick,
      onRewardContentCardPrimaryButtonClick = onRewardContentCardPrimaryButtonClick,
      onRewardContentCardSecondaryButtonClick = onRewardContentCardSecondaryButtonClick,
      onIamTriggerContentCardPrimaryButtonClick = onIamTriggerContentCardPrimaryButtonClick,
      onContentCardImpression = onContentCardImpression
    )
  }
}

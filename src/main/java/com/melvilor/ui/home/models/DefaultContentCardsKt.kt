package com.melvilor.ui.home.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melvilor.R
import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.ContentCardAudience

val defaultContentCards
  /**
   * This is a getter, not a stored list. stringResource must run inside a composition, so it can
   * be read only from composable code, and each read builds a new list. Both cards leave imageUrl
   * null and supply imageResId instead.
   */
  @Composable get() = listOf(
    ContentCard.ProductCard(
      id = "defaultContentCard1",
      brazeCampaignId = "default1",
      title = stringResource(R.string.default_content_card_1_title),
      description = stringResource(R.string.default_content_card_1_description),
      imageUrl = null,
      imageResId = R.drawable.default_content_card_1_background,
      audience = ContentCardAudience.ALL_USERS,
      universalCategoryId = "60000000019",
      universalItemId = "640832649",
      badgeText = stringResource(R.string.favorite),
      primaryButtonText = stringResource(R.string.order_now)
    ),
    ContentCard.ProductCard(
      id = "defaultContentCard2",
      brazeCampaignId = "default2",
      title = stringResource(R.string.default_content_card_2_title),
      description = stringResource(R.string.default_content_card_2_description),
      imageUrl = null,
      imageResId = R.drawable.default_content_card_2_background,
      audience = ContentCardAudience.ALL_USERS,
      universalCategoryId = "600000004",
      universalItemId = "640588401",
      badgeText = stringResource(R.string.favorite),
      primaryButtonText = stringResource(R.string.order_now)
    )
  )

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
   * null and supply imageDrawable instead.
   */
  @Composable get() = listOf(
    ContentCard.ProductCard(
      uniqueId = "defaultContentCard1",
      id = "default1",
      title = stringResource(R.string.default_content_card_1_title),
      description = stringResource(R.string.default_content_card_1_description),
      imageUrl = null,
      imageDrawable = R.drawable.default_content_card_1_background,
      audience = ContentCardAudience.ALL_USERS,
      productId = "60000000019",
      productSizeId = "640832649",
      primaryButtonText = stringResource(R.string.favorite),
      secondaryButtonText = stringResource(R.string.order_now)
    ),
    ContentCard.ProductCard(
      uniqueId = "defaultContentCard2",
      id = "default2",
      title = stringResource(R.string.default_content_card_2_title),
      description = stringResource(R.string.default_content_card_2_description),
      imageUrl = null,
      imageDrawable = R.drawable.default_content_card_2_background,
      audience = ContentCardAudience.ALL_USERS,
      productId = "600000004",
      productSizeId = "640588401",
      primaryButtonText = stringResource(R.string.favorite),
      secondaryButtonText = stringResource(R.string.order_now)
    )
  )

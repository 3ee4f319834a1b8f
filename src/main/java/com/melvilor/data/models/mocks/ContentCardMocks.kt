package com.melvilor.data.models.mocks

import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.ContentCardAudience
import com.melvilor.network.models.RewardType

/**
 * Product card mock; imageResId is null, so views using it load imageUrl.
 */
val contentCardProductMock = ContentCard.ProductCard(
    id = "productCardId",
    brazeCampaignId = "productBrazeCampaignId",
    title = "Taste the Magic",
    description ="With our limited time Lucky Charms™ Latte or Lucky Charms™ Cold Foam",
    imageUrl = "imageUrl",
    imageResId = null,
    audience = ContentCardAudience.ALL_USERS,
    universalCategoryId = "universalCategoryId",
    universalItemId = "universalItemId",
    badgeText = "Seasonal",
    primaryButtonText = "Order Now",
)

/**
 * Shares its title, description and labels with the product mock and differs in ids and reward
 * fields, with a rewardCampaignId of 123.
 */
val contentCardRewardMock = ContentCard.RewardCard(
    id = "rewardCardId",
    brazeCampaignId = "rewardBrazeCampaignId",
    title = "Taste the Magic",
    description ="With our limited time Lucky Charms™ Latte or Lucky Charms™ Cold Foam",
    imageUrl = "imageUrl",
    imageResId = null,
    audience = ContentCardAudience.ALL_USERS,
    rewardType = RewardType.REWARD_STORE,
    rewardCampaignId = 123,
    badgeText = "Seasonal",
    primaryButtonText = "Order Now",
    secondaryButtonText = "Details",
)

/**
 * The product card comes first, then the reward card.
 */
val contentCardsMock: List<ContentCard> = listOf(contentCardProductMock, contentCardRewardMock)

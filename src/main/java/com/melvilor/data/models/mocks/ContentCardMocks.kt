package com.melvilor.data.models.mocks

import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.ContentCardAudience
import com.melvilor.network.models.RewardType

/**
 * Product card mock; cardCreatedDate is null, so views using it get no date.
 */
val contentCardProductMock = ContentCard.ProductCard(
    contentCardId = "productCardId",
    brazeCampaignId = "productBrazeCampaignId",
    title = "Taste the Magic",
    description ="With our limited time Lucky Charms™ Latte or Lucky Charms™ Cold Foam",
    imageUrl = "imageUrl",
    cardCreatedDate = null,
    audience = ContentCardAudience.ALL_USERS,
    universalCategoryId = "universalCategoryId",
    universalItemId = "universalItemId",
    labelName = "Seasonal",
    ctaText = "Order Now",
)

/**
 * Shares its title, description and labels with the product mock and differs in ids and reward
 * fields, with a pointCost of 123.
 */
val contentCardRewardMock = ContentCard.RewardCard(
    contentCardId = "rewardCardId",
    brazeCampaignId = "rewardBrazeCampaignId",
    title = "Taste the Magic",
    description ="With our limited time Lucky Charms™ Latte or Lucky Charms™ Cold Foam",
    imageUrl = "imageUrl",
    cardCreatedDate = null,
    audience = ContentCardAudience.ALL_USERS,
    rewardType = RewardType.REWARD_STORE,
    pointCost = 123,
    labelName = "Seasonal",
    ctaText = "Order Now",
    labelTertiary = "Details",
)

/**
 * The product card comes first, then the reward card.
 */
val contentCardsMock: List<ContentCard> = listOf(contentCardProductMock, contentCardRewardMock)

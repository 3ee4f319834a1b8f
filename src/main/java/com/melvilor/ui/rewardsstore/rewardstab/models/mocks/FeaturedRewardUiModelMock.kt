/*
 * Supplies one fixed featured-reward model built from literal values, with every color written as
 * a hex string.
 */
package com.melvilor.ui.rewardsstore.rewardstab.models.mocks

import com.melvilor.ui.rewardsstore.rewardstab.models.FeaturedRewardUiModel

val featuredRewardUiModelMock = FeaturedRewardUiModel(
    imageUrl = "https://i.imgur.com/q4PTPpv.png",
    contentBackgroundColor = "#FFFFFF",
    titleColor = "#750F1D",
    title = "Strawberry Lime Quencher",
    smileCost = 300,
    buttonColor = "#D92030"
)

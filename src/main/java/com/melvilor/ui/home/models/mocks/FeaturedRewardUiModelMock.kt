/*
 * Supplies one fixed featured reward built from literal values.
 */
package com.melvilor.ui.home.models.mocks

import com.melvilor.ui.home.models.FeaturedRewardUiModel

/**
 * The colors are hex strings with a leading # and smileCost is the plain Int 300.
 */
val featuredRewardUiModelMock = FeaturedRewardUiModel(
    imageUrl = "https://i.imgur.com/q4PTPpv.png",
    contentBackgroundColor = "#FFFFFF",
    titleColor = "#750F1D",
    title = "Strawberry Lime Quencher",
    smileCost = 300,
    buttonColor = "#D92030",
    storeItemCampaignId = "1"
)

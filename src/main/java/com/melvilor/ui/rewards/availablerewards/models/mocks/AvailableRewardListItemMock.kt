/*
 * Builds sample data for the available-rewards list: one reward row on its own and a full list of
 * two sections, each opened by a header and closed by a divider.
 */
package com.melvilor.ui.rewards.availablerewards.models.mocks

import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem

/**
 * Arguments are positional in constructor order: id, type, title, description, enabled,
 * autoApplies, expirationDate. The expiration strings are already in the MM/dd/yy form the factory
 * produces.
 */
val availableRewardItemMock = AvailableRewardsListItem.AvailableRewardItem(
    "1",
    RewardType.REWARD_STORE,
    "Free Latte",
    "Any small, medium or large hot or iced Latte",
    true,
    false,
    "01/12/25"
)

/**
 * Holds four reward rows, the first reusing availableRewardItemMock. Only the second row is
 * disabled, and only the third auto-applies.
 */
val availableRewardItemsMock = listOf<AvailableRewardsListItem>(
    AvailableRewardsListItem.SectionHeader("YOU'VE EARNED IT"),
    availableRewardItemMock,
    AvailableRewardsListItem.AvailableRewardItem(
        "2",
        RewardType.COMPLETED_CHALLENGE,
        "You Earned a FREE Drink!",
        "You made a purchase with the app to earn a free drink reward.",
        false,
        false,
        "01/12/25"
    ),
    AvailableRewardsListItem.SectionDivider,
    AvailableRewardsListItem.SectionHeader("OFFERS FOR YOU"),
    AvailableRewardsListItem.AvailableRewardItem(
        "3",
        RewardType.OFFER,
        "Weekend Happy Hour!",
        "XL Drinks for $2 on any app purchase after 2 PM!",
        true,
        true,
        "01/12/25"
    ),
    AvailableRewardsListItem.AvailableRewardItem(
        "4",
        RewardType.COMPLETED_CHALLENGE,
        "National Caramel Day!",
        "$2 off any Caramelicious drink through the app!",
        true,
        false,
        "01/12/25"
    ),
    AvailableRewardsListItem.SectionDivider
)

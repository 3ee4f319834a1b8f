package com.melvilor.ui.rewards.rewardstab.models.mocks

import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

/**
 * Unlocked 100-smile tier header, reused as the first entry of the full list below.
 */
val redeemableRewardsSectionHeaderUnlockedMock = RedeemableRewardListItem.SectionHeader(
    smilesRequired = 100,
    isLocked = false
)
/**
 * Locked 300-smile tier header, paired with the locked card and the 300-smile group in the full
 * list.
 */
val redeemableRewardsSectionHeaderLockedMock = RedeemableRewardListItem.SectionHeader(
    smilesRequired = 300,
    isLocked = true
)

/**
 * Its smilesRequired and isLocked match the 100-smile unlocked header it follows in the list.
 */
val redeemableRewardCardUnlockedMock = RedeemableRewardListItem.RewardCard(
    id = "toppings_id",
    title = "Toppings",
    description = "Add Sweet Cold Foam or Whipped Cream to any drink",
    rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
    smilesRequired = 100,
    image = null,
    isLocked = false
)

/**
 * Locked 300-smile card whose description text says it wraps to further lines and makes the card
 * taller.
 */
val redeemableRewardCardLockedMock = RedeemableRewardListItem.RewardCard(
    id = "espresso_drink_id",
    title = "Espresso Drink",
    description = "Add Sweet Cold Foam or Whipped Cream to any drink with a very long description that will wrap to the next line and grow the card vertically which a card this long should be oh so fun to read and is a reward in itself",
    rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
    smilesRequired = 300,
    image = null,
    isLocked = true
)

/**
 * Order matters: each SectionHeader is followed by the cards sharing its smilesRequired and
 * isLocked, and tiers ascend 100, 200, 300, 400. Every 100 and 200 entry is unlocked and every 300
 * and 400 entry is locked. EarnSmilesReminder sits between the last unlocked tier (200) and the
 * first locked one (300). The 400 tier has no plain RewardCard; its only card is wrapped in
 * ViewAll. Two card ids, "toppings_id" and "espresso_drink_id", come from the named mocks above.
 * With a balance of 250 in rewardsTabUiModelMock, the unlocked tiers are exactly those at or below
 * the balance.
 */
val redeemableRewardListItemsMock = listOf(
    redeemableRewardsSectionHeaderUnlockedMock,
    redeemableRewardCardUnlockedMock,
    RedeemableRewardListItem.RewardCard(
        id = "expresso_shot_id",
        title = "Espresso Shot",
        description = "Add an extra espresso shot to any drink",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 100,
        image = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        id = "syrup_or_sauce_id",
        title = "Syrup or Sauce",
        description = "Add a syrup or sauce to any drink",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 100,
        image = null,
        isLocked = false
    ),
    RedeemableRewardListItem.SectionHeader(
        smilesRequired = 200,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        id = "brewed_coffee_id",
        title = "Brewed Coffee",
        description = "A small, medium or large brewed coffee",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 200,
        image = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        id = "tea_id",
        title = "Tea",
        description = "A small, medium or large hot or iced tea",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 200,
        image = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        id = "kids_drink_id",
        title = "Kid's Drink",
        description = "A Lil’ Smiley Smoothie or Lemonberry-ade",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 200,
        image = null,
        isLocked = false
    ),
    RedeemableRewardListItem.EarnSmilesReminder,
    redeemableRewardsSectionHeaderLockedMock,
    redeemableRewardCardLockedMock,
    RedeemableRewardListItem.RewardCard(
        id = "non_coffee_id",
        title = "Non-Coffee",
        description = "A small, medium or large Steamer,  Hot Chocolate or Lemonade",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 300,
        image = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        id = "cold_brew_id",
        title = "Cold Brew",
        description = "A small, medium or large cold brew",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 300,
        image = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        id = "tea_latte_id",
        title = "Tea Latte",
        description = "A small, medium or large hot or iced tea latte",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 300,
        image = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        id = "quencher_id",
        title = "Quencher",
        description = "A small, medium or large quencher",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 300,
        image = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        id = "sweet_treat_id",
        title = "Sweet Treat",
        description = "Any bakery item",
        rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        smilesRequired = 300,
        image = null,
        isLocked = true
    ),
    RedeemableRewardListItem.SectionHeader(
        smilesRequired = 400,
        isLocked = true
    ),
    RedeemableRewardListItem.ViewAll(
        card = RedeemableRewardListItem.RewardCard(
            id = "signature_drink_id",
            title = "Signature Drink",
            description = "A small, medium or large hot or iced Signature espresso drink",
            rewardTerms = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
            smilesRequired = 400,
            image = null,
            isLocked = true
        )
    ),
)

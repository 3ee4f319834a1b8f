/*
 * Builds sample RedeemableRewardListItem values and assembles them into one flat, ordered list in
 * which each SectionHeader comes right before the cards whose points equal its smileCount. The
 * list is built from section headers, reward cards, an EarnSmilesReminder and a ViewAll wrapper.
 * The standalone header and card mocks are also placed inside redeemableRewardListItemsMock, so
 * editing one of them changes that list too. The unlocked tiers (100, 200) come first, then the
 * reminder, then the locked tiers (300, 400). This matches rewardsTabUiModelMock, which pairs this
 * list with a smileCount of 250.
 */
package com.melvilor.ui.rewards.rewardstab.models.mocks

import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

/**
 * Header for the 100-point tier with isLocked false; it is the first element of
 * redeemableRewardListItemsMock.
 */
val redeemableRewardsSectionHeaderUnlockedMock = RedeemableRewardListItem.SectionHeader(
    smileCount = 100,
    isLocked = false
)
/**
 * Header for the 300-point tier with isLocked true; in the combined list it sits right after
 * EarnSmilesReminder and starts the locked part.
 */
val redeemableRewardsSectionHeaderLockedMock = RedeemableRewardListItem.SectionHeader(
    smileCount = 300,
    isLocked = true
)

/**
 * Its points (100) and isLocked (false) agree with the unlocked 100 header. longDescription is a
 * single string whose newlines separate an intro line from the item lines. imageUrl is null, as it
 * is for every card here.
 */
val redeemableRewardCardUnlockedMock = RedeemableRewardListItem.RewardCard(
    storeItemCampaignId = "toppings_id",
    name = "Toppings",
    description = "Add Sweet Cold Foam or Whipped Cream to any drink",
    longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
    points = 100,
    imageUrl = null,
    isLocked = false
)

/**
 * The locked counterpart, at 300 points to match the locked 300 header. Its description is far
 * longer than any other card's, which gives a multi-line text case.
 */
val redeemableRewardCardLockedMock = RedeemableRewardListItem.RewardCard(
    storeItemCampaignId = "espresso_drink_id",
    name = "Espresso Drink",
    description = "Add Sweet Cold Foam or Whipped Cream to any drink with a very long description that will wrap to the next line and grow the card vertically which a card this long should be oh so fun to read and is a reward in itself",
    longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
    points = 300,
    imageUrl = null,
    isLocked = true
)

/**
 * The order here is the display order: header 100 and its three cards, header 200 and its three
 * cards, the reminder, header 300 and its six cards, then header 400 with a single ViewAll.
 * EarnSmilesReminder is used as a value with no constructor call. Every storeItemCampaignId in the
 * list is distinct, so each card can be told apart by it. The 400 tier has no standalone cards;
 * its one card is wrapped in ViewAll.
 */
val redeemableRewardListItemsMock = listOf(
    redeemableRewardsSectionHeaderUnlockedMock,
    redeemableRewardCardUnlockedMock,
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "expresso_shot_id",
        name = "Espresso Shot",
        description = "Add an extra espresso shot to any drink",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 100,
        imageUrl = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "syrup_or_sauce_id",
        name = "Syrup or Sauce",
        description = "Add a syrup or sauce to any drink",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 100,
        imageUrl = null,
        isLocked = false
    ),
    RedeemableRewardListItem.SectionHeader(
        smileCount = 200,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "brewed_coffee_id",
        name = "Brewed Coffee",
        description = "A small, medium or large brewed coffee",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 200,
        imageUrl = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "tea_id",
        name = "Tea",
        description = "A small, medium or large hot or iced tea",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 200,
        imageUrl = null,
        isLocked = false
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "kids_drink_id",
        name = "Kid's Drink",
        description = "A Lil’ Smiley Smoothie or Lemonberry-ade",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 200,
        imageUrl = null,
        isLocked = false
    ),
    RedeemableRewardListItem.EarnSmilesReminder,
    redeemableRewardsSectionHeaderLockedMock,
    redeemableRewardCardLockedMock,
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "non_coffee_id",
        name = "Non-Coffee",
        description = "A small, medium or large Steamer,  Hot Chocolate or Lemonade",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 300,
        imageUrl = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "cold_brew_id",
        name = "Cold Brew",
        description = "A small, medium or large cold brew",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 300,
        imageUrl = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "tea_latte_id",
        name = "Tea Latte",
        description = "A small, medium or large hot or iced tea latte",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 300,
        imageUrl = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "quencher_id",
        name = "Quencher",
        description = "A small, medium or large quencher",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 300,
        imageUrl = null,
        isLocked = true
    ),
    RedeemableRewardListItem.RewardCard(
        storeItemCampaignId = "sweet_treat_id",
        name = "Sweet Treat",
        description = "Any bakery item",
        longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
        points = 300,
        imageUrl = null,
        isLocked = true
    ),
    RedeemableRewardListItem.SectionHeader(
        smileCount = 400,
        isLocked = true
    ),
    RedeemableRewardListItem.ViewAll(
        rewardCard = RedeemableRewardListItem.RewardCard(
            storeItemCampaignId = "signature_drink_id",
            name = "Signature Drink",
            description = "A small, medium or large hot or iced Signature espresso drink",
            longDescription = "Reward valid for the following menu items:\n\n - Item 1\n- Item 2\n- Item 3",
            points = 400,
            imageUrl = null,
            isLocked = true
        )
    ),
)

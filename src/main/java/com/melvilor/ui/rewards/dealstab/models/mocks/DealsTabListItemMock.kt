/*
 * Builds fixed lists of DealsTabListItem values that mimic the deals tab: section headers, deal
 * cards, empty-state messages and dividers. The private items are shared, so the same instances
 * show up in more than one public list. The full list shows both sections with cards, and each
 * section ends with a divider. Each empty-state list puts a filled section first, then a divider,
 * then the empty section's header and its message.
 */
package com.melvilor.ui.rewards.dealstab.models.mocks

import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem

private val challengesSectionHeaderItem =
    DealsTabListItem.SectionHeader("Challenges", "Complete challenges to earn rewards.")
private val challengesEmptyStateItem =
    DealsTabListItem.SectionEmptyState("You don’t have any active challenges right now. Check back soon to explore personalized challenges.")

private val offersSectionHeaderItem =
    DealsTabListItem.SectionHeader("Offers", "Collect Smiles and save big at the same time.")

/**
 * Cards "1" and "3" are named so they can be reused in the empty-state lists; the other cards are
 * inline and appear only in the full list.
 */
private val challengeDealCardItem =
    DealsTabListItem.DealCard(
        rewardId = "1",
        type = RewardType.CHALLENGE,
        title = "$5 Off for 2 Visits",
        description = "Visit twice this week to earn a $5 reward!",
        expirationDate = "01/12/25"
    )
private val offersEmptyStateItem =
    DealsTabListItem.SectionEmptyState("You don’t have any active offers right now. Check back soon to explore personalized offers.")

private val offersDealCardItem =
    DealsTabListItem.DealCard(
        rewardId = "3",
        type = RewardType.OFFER,
        title = "Caramelicious BOGO",
        description = "Buy one Caramelicious drink and get one or equal or lesser value free after 11 am.",
        expirationDate = "01/12/25"
    )


/**
 * Reward ids run 1 to 5 in list order: two challenge cards, then three offer cards.
 */
val dealsTabListItemsMock = listOf(
    challengesSectionHeaderItem,
    challengeDealCardItem,
    DealsTabListItem.DealCard(
        rewardId = "2",
        type = RewardType.CHALLENGE,
        title = "Earn a FREE Drink!",
        description = "Make a purchase with the app to earn a free drink reward.",
        expirationDate = "01/12/25"
    ),
    DealsTabListItem.SectionDivider,
    offersSectionHeaderItem,
    offersDealCardItem,
    DealsTabListItem.DealCard(
        rewardId = "4",
        type = RewardType.OFFER,
        title = "National Caramel Day!",
        description = "$2 off any Caramelicious drink purchased through the app!",
        expirationDate = "01/12/25"
    ),
    DealsTabListItem.DealCard(
        rewardId = "5",
        type = RewardType.OFFER,
        title = "Weekend Happy Hour!",
        description = "XL Drinks for $2 on any app purchase after 2 pm!",
        expirationDate = "01/12/25"
    ),
    DealsTabListItem.SectionDivider
)

/**
 * The offers section here ends with its empty-state message and has no closing divider, unlike the
 * full list.
 */
val dealsTabListItemsOffersEmptyStateMock = listOf(
    challengesSectionHeaderItem,
    challengeDealCardItem,
    DealsTabListItem.SectionDivider,
    offersSectionHeaderItem,
    offersEmptyStateItem
)

/**
 * The section order is swapped here: the filled offers section comes first and the empty
 * challenges section comes last.
 */
val dealsTabListItemsChallengesEmptyStateMock = listOf(
    offersSectionHeaderItem,
    offersDealCardItem,
    DealsTabListItem.SectionDivider,
    challengesSectionHeaderItem,
    challengesEmptyStateItem
)

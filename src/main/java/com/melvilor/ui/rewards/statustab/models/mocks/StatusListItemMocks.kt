/*
 * Builds fixed sample data for the rewards status tab and assembles it into one ordered list of
 * StatusListItem values. The pieces are a status header, a level tracker, badges taken from
 * badgesMock, four benefit cards and membership stats. Kotlin initializes top-level properties in
 * a file in declaration order, so statusListItemsMock must stay below every value it reads.
 */
package com.melvilor.ui.rewards.statustab.models.mocks

import com.melvilor.ui.rewards.models.mocks.badgesMock
import com.melvilor.ui.rewards.statustab.models.LevelBenefitCardAction
import com.melvilor.ui.rewards.statustab.models.LevelBenefitUiModel
import com.melvilor.ui.rewards.statustab.models.MyStatusHeaderBonusSmilesUiModel
import com.melvilor.ui.rewards.statustab.models.StatusListItem

/**
 * Visits left are requiredVisits minus currentVisits, 8 − 3 = 5, which the subtitle repeats as __5__;
 * keep the two in step when editing either.
 */
val levelTrackerMock = StatusListItem.LevelTracker(
    title = "Bestie Challenge",
    description = "Visit __5__ more times this month to unlock __Bestie__ status and earn __10 Bonus Smiles__ per order",
    currentVisits = 3,
    requiredVisits = 8,
    daysRemaining = 25,
    borderColor = "#1FBEBC",
    progressBarFilledSegmentColor = "#007F80",
    progressBarUnfilledSegmentColor = "#D9F5F5"
)

/**
 * Bonus smiles use the same red for both the stroke and the text highlight.
 */
val myStatusHeaderMock = StatusListItem.MyStatusHeader(
    levelName = "Buddy",
    levelExpiration = "11/12/13",
    logoImageUrl = "logoImageUrl",
    bonusSmiles = MyStatusHeaderBonusSmilesUiModel(
        bonusSmiles = 100,
        bonusSmilesStrokeColor = "#D92030",
        bonusSmilesTextHighlightColor = "#D92030"
    )
)

/**
 * Only the third card sets an action, RedeemReward labelled "Redeem Now". The other three take
 * whatever default LevelBenefitUiModel declares for action.
 */
val levelBenefitsMocks: List<LevelBenefitUiModel> = listOf(
    LevelBenefitUiModel(
        imageUrl = "https://placehold.co/150x150.png",
        title = "200 Birthday Smiles",
        description = "Get __200 Smiles__ on your birthday!"
    ),
    LevelBenefitUiModel(
        imageUrl = "https://placehold.co/150x150.png",
        title = "Exclusive App Themes",
        description = "Unlock themed app skins to customize your Brewline app!"
    ),
    LevelBenefitUiModel(
        imageUrl = "https://placehold.co/150x150.png",
        title = "Redeem Smiles for Rewards",
        description = "Lorem ipsum dolor sit amet consectetur. Duis nam sem mi at.",
        action = LevelBenefitCardAction.RedeemReward("Redeem Now")
    ),
    LevelBenefitUiModel(
        imageUrl = "https://placehold.co/150x150.png",
        title = "Surprise Rewards",
        description = "Lorem ipsum dolor sit amet consectetur. Duis nam sem mi at."
    )
)

val membershipStatusMock = StatusListItem.MembershipStats(memberSinceDate = "01/31/22", lifetimeSmiles = 6347)

/**
 * The resulting list has ten entries in this order: header, tracker, badges, benefits header, four
 * Benefit items, footer links, then membership stats.
 */
val statusListItemsMock: List<StatusListItem> = buildList {
    add(myStatusHeaderMock)
    add(levelTrackerMock)
    add(StatusListItem.Badges(badgesMock))
    add(StatusListItem.YourBenefitsHeader)
    // Each benefit model is wrapped in its own Benefit item, keeping the order of
    // levelBenefitsMocks.
    addAll(levelBenefitsMocks.map { StatusListItem.Benefit(it) })
    add(StatusListItem.FooterLinks)
    add(membershipStatusMock)
}

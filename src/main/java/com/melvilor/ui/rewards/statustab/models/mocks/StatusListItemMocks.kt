package com.melvilor.ui.rewards.statustab.models.mocks

import com.melvilor.ui.rewards.models.mocks.badgesMock
import com.melvilor.ui.rewards.statustab.models.LevelBenefitCardAction
import com.melvilor.ui.rewards.statustab.models.LevelBenefitUiModel
import com.melvilor.ui.rewards.statustab.models.MyStatusHeaderBonusSmilesUiModel
import com.melvilor.ui.rewards.statustab.models.StatusListItem

/**
 * Scans left are scansNeeded minus currentScans, 8 − 3 = 5, which the subtitle repeats as __5__;
 * keep the two in step when editing either.
 */
val levelTrackerMock = StatusListItem.LevelTracker(
    title = "Bestie Challenge",
    subtitle = "Visit __5__ more times this month to unlock __Bestie__ status and earn __10 Bonus Smiles__ per order",
    currentScans = 3,
    scansNeeded = 8,
    daysLeft = 25,
    lightColorHex = "#1FBEBC",
    darkColorHex = "#007F80",
    backgroundColorHex = "#D9F5F5"
)

val myStatusHeaderMock = StatusListItem.MyStatusHeader(
    username = "Buddy",
    memberId = "11/12/13",
    logoImageUrl = "logoImageUrl",
    bonusSmilesModel = MyStatusHeaderBonusSmilesUiModel(
        bonusSmiles = 100,
        accentColor = "#D92030",
        textColor = "#D92030"
    )
)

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
        actionType = LevelBenefitCardAction.RedeemReward("Redeem Now")
    ),
    LevelBenefitUiModel(
        imageUrl = "https://placehold.co/150x150.png",
        title = "Surprise Rewards",
        description = "Lorem ipsum dolor sit amet consectetur. Duis nam sem mi at."
    )
)

val membershipStatusMock = StatusListItem.MembershipStats(joinDate = "01/31/22", bonusSmiles = 6347)

/**
 * Items appear in this order: header, tracker, badges, benefits header, one Benefit per entry of
 * levelBenefitsMocks (four here), footer links, then membership stats.
 */
val statusListItemsMock: List<StatusListItem> = buildList {
    add(myStatusHeaderMock)
    add(levelTrackerMock)
    add(StatusListItem.Badges(badgesMock))
    add(StatusListItem.YourBenefitsHeader)
    addAll(levelBenefitsMocks.map { StatusListItem.Benefit(it) })
    add(StatusListItem.FooterLinks)
    add(membershipStatusMock)
}

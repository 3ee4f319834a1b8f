/*
 * Defines the closed set of row kinds a status list can hold, so a `when` over StatusListItem must
 * cover every variant. Data-class rows carry one entry's values, while the two data objects are
 * fixed rows with no data.
 */
package com.melvilor.ui.rewards.statustab.models

sealed interface StatusListItem {
  data class MyStatusHeader(
      val levelName: String,
      val levelExpiration: String?,
      val logoImageUrl: String,
      val bonusSmiles: MyStatusHeaderBonusSmilesUiModel?,
  ) : StatusListItem

  data class LevelTracker(
      val title: String,
      val description: String,
      val currentVisits: Int,
      val requiredVisits: Int,
      val daysRemaining: Int,
      val borderColor: String,
      val progressBarFilledSegmentColor: String,
      val progressBarUnfilledSegmentColor: String,
  ) : StatusListItem

  data class Badges(val badges: List<BadgeUiModel>) : StatusListItem

  data class MembershipStats(val memberSinceDate: String, val lifetimeSmiles: Int) : StatusListItem

  data object YourBenefitsHeader : StatusListItem

  /**
   * Holds a single benefit, so each benefit takes its own row.
   */
  data class Benefit(val benefit: LevelBenefitUiModel) : StatusListItem

  data object FooterLinks : StatusListItem
}

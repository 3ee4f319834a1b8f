/*
 * Builds a benefit card model by copying the image, title and description from the DTO and
 * converting its optional action.
 */
package com.melvilor.ui.rewards.statustab.models

import com.melvilor.network.models.LoyaltyLevelBenefitDto

data class LevelBenefitUiModel(
  val imageUrl: String,
  val title: String,
  val description: String,
  val action: LevelBenefitCardAction? = null,
) {

  companion object {

    fun fromLevelBenefitDto(levelBenefitDto: LoyaltyLevelBenefitDto): LevelBenefitUiModel {
      return LevelBenefitUiModel(
        imageUrl = levelBenefitDto.imageUrl,
        title = levelBenefitDto.title,
        description = levelBenefitDto.description,
        action =
          levelBenefitDto.action?.let { LevelBenefitCardAction.fromLevelBenefitActionDto(it) },
      )
    }
  }
}

/*
 * Copies a level's bonus smiles count and its stroke and text highlight color strings into the
 * status header model, renaming count to bonusSmiles.
 */
package com.melvilor.ui.rewards.statustab.models

import com.melvilor.network.models.LoyaltyLevelBonusSmilesDto

data class MyStatusHeaderBonusSmilesUiModel(
  val bonusSmiles: Int,
  val bonusSmilesStrokeColor: String,
  val bonusSmilesTextHighlightColor: String,
) {

  companion object {

    fun fromLevelBonusSmilesDto(
      levelBonusSmilesDto: LoyaltyLevelBonusSmilesDto
    ): MyStatusHeaderBonusSmilesUiModel {
      // The color strings pass through as they are, with no parsing or checking here.
      return MyStatusHeaderBonusSmilesUiModel(
        bonusSmiles = levelBonusSmilesDto.count,
        bonusSmilesStrokeColor = levelBonusSmilesDto.strokeColor,
        bonusSmilesTextHighlightColor = levelBonusSmilesDto.textHighlightColor,
      )
    }
  }
}

/*
 * Maps a benefit action DTO onto the card action the UI model carries, which at present can only
 * be redeeming a reward, keeping the DTO's title.
 */
package com.melvilor.ui.rewards.statustab.models

import com.melvilor.network.models.LoyaltyLevelBenefitActionDestination
import com.melvilor.network.models.LoyaltyLevelBenefitActionDto

sealed interface LevelBenefitCardAction {

  val title: String

  data class RedeemReward(override val title: String) : LevelBenefitCardAction

  companion object {

    fun fromLevelBenefitActionDto(
      levelBenefitActionDto: LoyaltyLevelBenefitActionDto
    ): LevelBenefitCardAction? {
      // With no else branch, a new destination constant will need a branch here to compile.
      // UNKNOWN gives null.
      return when (levelBenefitActionDto.destination) {
        LoyaltyLevelBenefitActionDestination.REWARD_STORE ->
          RedeemReward(title = levelBenefitActionDto.title)
        LoyaltyLevelBenefitActionDestination.UNKNOWN -> null
      }
    }
  }
}

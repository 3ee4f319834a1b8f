/*
 * Keeps two stored composable lambdas that each render a LevelBenefitCard with fixed sample text,
 * a sample image URL and a no-op redeem callback.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$LevelBenefitCardKt` {
  /**
   * Sample card with a plain modifier and a description wrapped in double underscores.
   */
  val `lambda$1834339352`: @Composable () -> Unit = {
    LevelBenefitCard(
      imageUrl = "https://example.com/image.jpg",
      title = "200 Birthday Smiles",
      description = "Get __200 Smiles__ on your birthday!",
      modifier = Modifier,
      onRedeemRewardClick = {}
    )
  }

  /**
   * Omits modifier, so the card's default applies, and this description has no double-underscore
   * markup.
   */
  val `lambda$1283768028`: @Composable () -> Unit = {
    LevelBenefitCard(
      imageUrl = "https://example.com/image.jpg",
      title = "Exclusive App Themes",
      description = "Unlock themed app skins to customize your Scooters app!",
      onRedeemRewardClick = {}
    )
  }
}

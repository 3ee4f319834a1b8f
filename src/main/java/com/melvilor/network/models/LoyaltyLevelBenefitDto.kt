/*
 * Serializable loyalty benefit made of a title, a description and an image URL, plus an action
 * that may be null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyLevelBenefitDto(
  val title: String,
  val description: String,
  val imageUrl: String,
  val action: LoyaltyLevelBenefitActionDto?,
)

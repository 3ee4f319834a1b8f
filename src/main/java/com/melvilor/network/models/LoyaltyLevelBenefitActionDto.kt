/*
 * Serializable action of a loyalty benefit: a destination decoded by a custom serializer, plus a
 * display title.
 */
package com.melvilor.network.models

import com.melvilor.serializers.LoyaltyLevelBenefitActionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyLevelBenefitActionDto(
  @Serializable(with = LoyaltyLevelBenefitActionSerializer::class)
  val destination: LoyaltyLevelBenefitActionDestination,
  val title: String,
)

package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * Loyalty level detailed info DTO class
 * Contains detailed information about a loyalty level
 */
@Serializable
data class LoyaltyLevelDto(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val theme: LoyaltyLevelThemeDto,
    val bonusSmiles: LoyaltyLevelBonusSmilesDto?,
    val requiredVisits: Int,
    val benefits: List<LoyaltyLevelBenefitDto>,
    val footnote: String,
    val terms: String
)

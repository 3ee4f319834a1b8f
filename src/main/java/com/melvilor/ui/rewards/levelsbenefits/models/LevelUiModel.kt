/*
 * Holds one loyalty level's display text, image and benefits, and builds it from the network level
 * object. Text fields are copied unchanged and each benefit is converted separately.
 */
package com.melvilor.ui.rewards.levelsbenefits.models

import com.melvilor.network.models.LoyaltyLevelDto
import com.melvilor.ui.rewards.statustab.models.LevelBenefitUiModel

data class LevelUiModel(
    val name: String,
    val description: String,
    val imageUrl: String,
    val benefits: List<LevelBenefitUiModel>,
    val footnote: String,
    val terms: String
) {
    companion object {
        /**
         * Benefits are mapped one by one, so the result keeps the DTO's benefit order and count;
         * an empty list stays empty.
         */
        fun fromLevelDto(levelDto: LoyaltyLevelDto) = LevelUiModel(
            name = levelDto.name,
            description = levelDto.description,
            imageUrl = levelDto.imageUrl,
            benefits = levelDto.benefits.map { LevelBenefitUiModel.fromLevelBenefitDto(it) },
            footnote = levelDto.footnote,
            terms = levelDto.terms
        )
    }
}

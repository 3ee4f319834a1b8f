/*
 * Holds one onboarding page as the screen shows it, built from the network DTO.
 */
package com.melvilor.ui.onboarding

import com.melvilor.network.models.OnboardingPageDto

data class OnboardingPageUiModel(
    val title: String,
    val subtitle: String?,
    val description: String,
    val imageUrl: String,
    val displayOrder: Int
) {
    companion object {
        /**
         * A null body or image URL becomes an empty string, and the subtitle stays nullable.
         */
        fun fromOnboardingPageDto(onboardingPageDto: OnboardingPageDto) =
            OnboardingPageUiModel(
                title = onboardingPageDto.title,
                subtitle = onboardingPageDto.subtitle,
                description = onboardingPageDto.body ?: "",
                imageUrl = onboardingPageDto.imageUrl ?: "",
                displayOrder = onboardingPageDto.displayOrder
            )
    }
}

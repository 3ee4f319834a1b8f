/*
 * Serializable onboarding page data in which only title and displayOrder are non-null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageDto(
	val body: String?,
	val displayOrder: Int,
	val imageUrl: String?,
	val title: String,
	val subtitle: String?
)

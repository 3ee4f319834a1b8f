/*
 * Holds the app configuration decoded by kotlinx.serialization: minimum supported Android version,
 * support and policy URLs, and gift card merchant id.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key termsAndConditionsUrl fills termsOfUseUrl, and only surveyUrl accepts a null value.
 */
@Serializable
data class AppConfigDto(
    val androidMinimumSupportedVersion: Int,
    val accountDeletionRequestUrl: String,
    val contactUsFormUrl: String,
    val contactSupportMessage: String,
    val nutritionInfoUrl: String,
    val privacyPolicyUrl: String,
    @SerialName("termsAndConditionsUrl")
    val termsOfUseUrl: String,
    val giftCardMerchantId: String,
    val surveyUrl: String?,
)

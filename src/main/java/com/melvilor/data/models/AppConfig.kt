/*
 * Holds app-wide settings (a minimum supported Android version, several URLs, a support message
 * and a gift card merchant id) and builds them from the network AppConfigDto by copying fields one
 * to one. Only surveyUrl may be null.
 */
package com.melvilor.data.models

import com.melvilor.network.models.AppConfigDto

data class AppConfig(
    val androidMinimumSupportedVersion: Int,
    val accountDeletionRequestUrl: String,
    val contactUsFormUrl: String,
    val contactSupportMessage: String,
    val nutritionInfoUrl: String,
    val privacyPolicyUrl: String,
    val termsOfUseUrl: String,
    val giftCardMerchantId: String,
    val surveyUrl: String?
) {
    companion object {
        /**
         * Copies every DTO field unchanged with no validation or defaults, so whatever the DTO
         * holds passes straight through.
         */
        fun fromAppConfigDto(appConfigDto: AppConfigDto): AppConfig = AppConfig(
            androidMinimumSupportedVersion = appConfigDto.androidMinimumSupportedVersion,
            accountDeletionRequestUrl = appConfigDto.accountDeletionRequestUrl,
            contactUsFormUrl = appConfigDto.contactUsFormUrl,
            contactSupportMessage = appConfigDto.contactSupportMessage,
            nutritionInfoUrl = appConfigDto.nutritionInfoUrl,
            privacyPolicyUrl = appConfigDto.privacyPolicyUrl,
            termsOfUseUrl = appConfigDto.termsOfUseUrl,
            giftCardMerchantId = appConfigDto.giftCardMerchantId,
            surveyUrl = appConfigDto.surveyUrl,
        )
    }
}

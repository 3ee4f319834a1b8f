/*
 * Maps a network challenge DTO into the domain model through fromLoyaltyChallengeDto, copying each
 * field one to one: title becomes name, expiresAtDate becomes expirationDate and terms becomes
 * fullTerms.
 */
package com.melvilor.data.models

import com.melvilor.network.models.LoyaltyChallengeDto
import java.time.LocalDate

data class LoyaltyChallengeDomainData(
    val id: String,
    val name: String,
    val expirationDate: LocalDate?,
    val description: String?,
    val fullTerms: String?,
    val sourceCampaignId: Int?
) {
    companion object {
        /**
         * The arguments are positional, so their order must match the constructor parameters.
         */
        fun fromLoyaltyChallengeDto(loyaltyChallengeDto: LoyaltyChallengeDto): LoyaltyChallengeDomainData {
            return LoyaltyChallengeDomainData(
                loyaltyChallengeDto.id,
                loyaltyChallengeDto.title,
                loyaltyChallengeDto.expiresAtDate,
                loyaltyChallengeDto.description,
                loyaltyChallengeDto.terms,
                loyaltyChallengeDto.sourceCampaignId
            )
        }
    }
}

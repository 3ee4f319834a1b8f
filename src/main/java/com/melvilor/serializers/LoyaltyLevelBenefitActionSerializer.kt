/*
 * Reads a loyalty level benefit destination from a JSON string by handing the decoded text to
 * LoyaltyLevelBenefitActionDestination.fromBackendFormat. The descriptor presents the value to the
 * format as a primitive string.
 */
package com.melvilor.serializers

import com.melvilor.network.models.LoyaltyLevelBenefitActionDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LoyaltyLevelBenefitActionSerializer : KSerializer<LoyaltyLevelBenefitActionDestination> {
    /**
     * The serial name only labels this descriptor and does not need to match the target type's
     * name.
     */
    override val descriptor =
        PrimitiveSerialDescriptor("LoyaltyLevelBenefitAction", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LoyaltyLevelBenefitActionDestination =
        LoyaltyLevelBenefitActionDestination.fromBackendFormat(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LoyaltyLevelBenefitActionDestination) {
        TODO("Not yet implemented")
    }
}

/*
 * Reads a credit card type from a JSON string by passing the decoded text to
 * CreditCardType.fromScootersBackendMachineName; the descriptor declares the value as a plain
 * string.
 */
package com.melvilor.serializers

import com.melvilor.network.models.CreditCardType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CreditCardSerializer : KSerializer<CreditCardType> {
    override val descriptor = PrimitiveSerialDescriptor("CreditCard", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) =
        CreditCardType.fromScootersBackendMachineName(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: CreditCardType) {
        TODO("Not yet implemented")
    }
}

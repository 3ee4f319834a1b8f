/*
 * Converts Gender to and from its backend string. serialize writes the text from toBackendFormat
 * or an explicit null, while deserialize always reads a string and hands it to
 * Gender.fromBackendFormat.
 */
package com.melvilor.serializers

import com.melvilor.network.models.Gender
import com.melvilor.network.models.toBackendFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GenderSerializer : KSerializer<Gender?> {
    override val descriptor = PrimitiveSerialDescriptor("Gender", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) =
        Gender.fromBackendFormat(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Gender?) {
        // A null Gender is written through encodeNull rather than as a string.
        value?.let {
            encoder.encodeString(value.toBackendFormat())
        } ?: run { encoder.encodeNull() }
    }
}

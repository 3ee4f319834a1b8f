/*
 * Decodes a prize type from its backend string through CandyLandPrizeType.fromBackendFormat. A
 * result of UNKNOWN is still returned, but it is logged through Timber as a SerializationException
 * carrying the raw value.
 */
package com.melvilor.serializers

import com.melvilor.network.models.CandyLandPrizeType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

internal class CandyLandPrizeTypeSerializer : KSerializer<CandyLandPrizeType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PrizeType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CandyLandPrizeType) = TODO("Not yet implemented")

    override fun deserialize(decoder: Decoder): CandyLandPrizeType {
        val backendValue = decoder.decodeString()
        return CandyLandPrizeType
            .fromBackendFormat(backendValue)
            .also {
                // An unrecognised value does not abort decoding. The caller gets UNKNOWN, and the
                // log keeps the original string for diagnosis.
                if (it == CandyLandPrizeType.UNKNOWN) {
                    Timber.e(SerializationException("Unknown prize type received from backend: $backendValue"))
                }
            }
    }
}

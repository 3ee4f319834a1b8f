/*
 * Reads a reward type from a JSON string by passing the decoded text to
 * RewardType.fromBackendFormat. The string descriptor tells the format to expect a primitive
 * string, not an object.
 */
package com.melvilor.serializers

import com.melvilor.network.models.RewardType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RewardTypeSerializer : KSerializer<RewardType> {

    override val descriptor = PrimitiveSerialDescriptor("RewardType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RewardType =
        RewardType.fromBackendFormat(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: RewardType) {
        TODO("Not yet implemented")
    }
}

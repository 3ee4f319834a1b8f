/*
 * Reads a redeemed reward status from a JSON string through
 * RedeemedRewardStatus.fromBackendFormat. Because it holds no state, a new instance can be created
 * for each use.
 */
package com.melvilor.serializers

import com.melvilor.network.models.RedeemedRewardStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RedeemedRewardStatusSerializer : KSerializer<RedeemedRewardStatus> {
    override val descriptor =
        PrimitiveSerialDescriptor("RedeemedRewardStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RedeemedRewardStatus =
        RedeemedRewardStatus.fromBackendFormat(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: RedeemedRewardStatus) {
        TODO("Not yet implemented")
    }
}

/*
 * Reads an order type from a JSON string by passing the decoded text to
 * OrderType.fromBackendFormat, so the mapping from backend text stays with OrderType.
 */
package com.melvilor.serializers

import com.melvilor.network.models.OrderType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class OrderTypeSerializer : KSerializer<OrderType> {
    override val descriptor = PrimitiveSerialDescriptor("OrderType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OrderType {
        return OrderType.fromBackendFormat(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: OrderType) {
        TODO("Not yet implemented")
    }
}

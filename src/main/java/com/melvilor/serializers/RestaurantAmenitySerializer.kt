/*
 * Turns a single amenity string into a RestaurantAmenity through RestaurantAmenity.fromString. It
 * is internal to the module, and RestaurantAmenityListSerializer uses it for each list element.
 */
package com.melvilor.serializers

import com.melvilor.network.models.RestaurantAmenity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An internal serializer to parse restaurant amenity strings into their RestaurantAmenity representation.
 */
internal object RestaurantAmenitySerializer : KSerializer<RestaurantAmenity> {
    /**
     * The string kind tells ListSerializer to expect each element as a JSON string.
     */
    override val descriptor = PrimitiveSerialDescriptor("RestaurantAmenity", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RestaurantAmenity =
        RestaurantAmenity.fromString(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: RestaurantAmenity) {
        TODO("Not yet implemented")
    }
}

/*
 * Serializes a list of restaurant amenities by wrapping RestaurantAmenitySerializer in a
 * ListSerializer, so each array element is read as a string and mapped on its own. Sharing the
 * list's descriptor makes formats treat the value as an array, and an empty array yields an empty
 * list.
 */
package com.melvilor.serializers

import com.melvilor.network.models.RestaurantAmenity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Delegates RestaurantAmenityListSerializer to the ListSerializer for RestaurantAmenity
 */
object RestaurantAmenityListSerializer : KSerializer<List<RestaurantAmenity>> {
    private val amenitySerializer = ListSerializer(RestaurantAmenitySerializer)

    override val descriptor: SerialDescriptor = amenitySerializer.descriptor

    override fun deserialize(decoder: Decoder): List<RestaurantAmenity> =
        amenitySerializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: List<RestaurantAmenity>) =
        amenitySerializer.serialize(encoder, value)
}

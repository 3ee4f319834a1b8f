/*
 * Serializes a list of UserEnabledFeature by passing every call to a ListSerializer built around
 * UserEnabledFeatureSerializer, so each list element is handled as a single string value.
 */
package com.melvilor.serializers

import com.melvilor.network.models.UserEnabledFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserEnabledFeatureListSerializer : KSerializer<List<UserEnabledFeature>> {

    private val featureSerializer = ListSerializer(UserEnabledFeatureSerializer)

    /**
     * The list serializer's descriptor is reused so the reported shape matches what deserialize
     * and serialize produce.
     */
    override val descriptor: SerialDescriptor = featureSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<UserEnabledFeature> {
        return featureSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<UserEnabledFeature>) {
        featureSerializer.serialize(encoder, value)
    }
}

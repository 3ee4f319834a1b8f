/*
 * Turns one string value into a UserEnabledFeature. The descriptor declares a primitive string
 * named EnabledFeatures, and deserialize reads that string and hands it to
 * UserEnabledFeature.fromBackendFormat.
 */
package com.melvilor.serializers

import com.melvilor.network.models.UserEnabledFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UserEnabledFeatureSerializer : KSerializer<UserEnabledFeature> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "EnabledFeatures", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): UserEnabledFeature {
        // The input element must be a string; how each string, including an unrecognized one, maps
        // to a feature is left to fromBackendFormat.
        return UserEnabledFeature.fromBackendFormat(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: UserEnabledFeature) {
        TODO("Not yet implemented")
    }
}

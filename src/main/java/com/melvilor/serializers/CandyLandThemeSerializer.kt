/*
 * Maps AppTheme to and from the backend's string label, admitting only themes in
 * AppTheme.unlockableCandyLandThemes. Both directions throw SerializationException for anything
 * outside that set or lacking a backend label.
 */
package com.melvilor.serializers

import com.melvilor.models.AppTheme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CandyLandThemeSerializer : KSerializer<AppTheme> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AppTheme", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): AppTheme {
        val label = decoder.decodeString()
        val theme = AppTheme.fromCandyLandBackendEnumLabel(label)
        // An unknown label and a known but non-unlockable theme are both rejected, so no fallback
        // value is ever produced.
        if (theme == null ||
            theme !in AppTheme.unlockableCandyLandThemes
        ) {
            throw SerializationException("Cannot deserialize CandyLandTheme value of $label")
        }
        return theme
    }

    override fun serialize(encoder: Encoder, value: AppTheme) {
        if (value in AppTheme.unlockableCandyLandThemes && value.backendEnumLabel != null) {
            // The !! relies on the null check earlier in the same condition.
            encoder.encodeString(value.backendEnumLabel!!)
        } else {
            throw SerializationException(
                "Cannot serialize $value as a CandyLandTheme",
            )
        }
    }
}

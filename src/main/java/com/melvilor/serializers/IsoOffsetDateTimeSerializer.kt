/*
 * Maps OffsetDateTime to and from ISO_OFFSET_DATE_TIME text, which is a local date-time followed
 * by an offset such as +02:00 or Z, on API level 26 and up.
 */
package com.melvilor.serializers

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IsoOffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    /**
     * Input without an offset fails to parse, so a timestamp with no zone is rejected rather than
     * given a default offset.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * The value's own offset is written unchanged; no conversion to UTC happens.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun serialize(encoder: Encoder, value: OffsetDateTime) =
        encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
}

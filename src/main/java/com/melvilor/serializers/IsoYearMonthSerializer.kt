/*
 * Maps YearMonth to and from text made of a four-digit year and a two-digit month joined by a
 * hyphen, using one formatter built for each serializer instance.
 */
package com.melvilor.serializers

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IsoYearMonthSerializer : KSerializer<YearMonth> {
    /**
     * The yyyy-MM pattern expects zero-padded months, so month 3 must arrive as 03.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM")

    override val descriptor = PrimitiveSerialDescriptor("YearMonth", PrimitiveKind.STRING)

    @RequiresApi(Build.VERSION_CODES.O)
    override fun deserialize(decoder: Decoder): YearMonth =
        YearMonth.parse(decoder.decodeString(), formatter)

    @RequiresApi(Build.VERSION_CODES.O)
    override fun serialize(encoder: Encoder, value: YearMonth) =
        encoder.encodeString(value.format(formatter))
}

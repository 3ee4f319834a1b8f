/*
 * Serializable model of one opening-hours range: start and end are offset date-times encoded
 * through IsoOffsetDateTimeSerializer, and weekday stays a plain string.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class HoursOfOperationRange(

    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val end: OffsetDateTime,

    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val start: OffsetDateTime,

    val weekday: String
)

/*
 * Date and time helpers converting between LocalDate, epoch milliseconds and display strings.
 * Zone-sensitive conversions take an explicit ZoneId or Clock, so callers control the time zone.
 */
package com.melvilor.utils

import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * English day names, independent of device locale.
 */
fun DayOfWeek.toUiDisplayFormat(): String = when (this) {
    DayOfWeek.MONDAY -> "Monday"
    DayOfWeek.TUESDAY -> "Tuesday"
    DayOfWeek.WEDNESDAY -> "Wednesday"
    DayOfWeek.THURSDAY -> "Thursday"
    DayOfWeek.FRIDAY -> "Friday"
    DayOfWeek.SATURDAY -> "Saturday"
    DayOfWeek.SUNDAY -> "Sunday"
}

/**
 * Uses midnight at the start of the day in zone; for epoch day 0 this is 0 in UTC and -7200000 in
 * a +02:00 zone.
 */
fun LocalDate.toEpochMillis(zone: ZoneId): Long =
    atStartOfDay(zone).toInstant().toEpochMilli()

fun TemporalAccessor.format(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern).format(this)

/**
 * Shifts the instant into the clock's zone first, so 12:00+00:00 formats as 07:00 with a -05:00
 * clock.
 */
fun OffsetDateTime.formatWithClock(format: String, clock: Clock = Clock.systemDefaultZone()): String =
    DateTimeFormatter.ofPattern(format)
        // Locale is fixed to US so the device's locale doesn't change the formatted output.
        .withLocale(Locale.US)
        .format(atZoneSameInstant(clock.zone))

fun Long.epochMillisToLocalDate(zone: ZoneId): LocalDate =
    Instant.ofEpochMilli(this).atZone(zone).toLocalDate()

/**
 * "Jan 5, 2025": abbreviated month, day and year, in English whatever the device locale.
 */
fun LocalDate.toMonthDayYearAbbreviatedFormat(): String =
    DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).format(this)

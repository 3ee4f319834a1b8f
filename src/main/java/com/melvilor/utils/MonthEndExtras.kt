package com.melvilor.utils

import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * The last day of the current month in the clock's zone, abbreviated, e.g. "Mar 31": the day this
 * month's expiring Smiles expire.
 */
fun getAbbreviatedMonthDateFormatForCurrentMonth(clock: Clock): String =
    LocalDate.now(clock).with(TemporalAdjusters.lastDayOfMonth()).format(DateTimeFormatter.ofPattern("MMM d"))

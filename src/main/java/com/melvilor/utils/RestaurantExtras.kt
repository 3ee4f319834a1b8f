/*
 * Maps restaurant data to display values. It builds a Sunday-first, seven-row opening-hours table,
 * computes a one-decimal mile distance between two coordinates, and decides whether an address has
 * both lines.
 */
package com.melvilor.utils

import android.location.Location
import com.melvilor.models.LatLong
import com.melvilor.network.models.RestaurantDto
import com.melvilor.ui.locations.HoursOfWeekUiModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.DayOfWeek
import java.util.Locale

/**
 * No hours at all gives an empty list rather than seven placeholder rows.
 */
fun RestaurantDto.toHoursOfWeekUiModel(): List<HoursOfWeekUiModel> {
    if (hours.isEmpty()) {
        return emptyList()
    }

    // Rows start as defaults, and a day with no matching entry in hours keeps its default row.
    val defaultHoursOfWeek = listOf(
        HoursOfWeekUiModel(weekday = DayOfWeek.SUNDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.MONDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.TUESDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.WEDNESDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.THURSDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.FRIDAY.toUiDisplayFormat()),
        HoursOfWeekUiModel(weekday = DayOfWeek.SATURDAY.toUiDisplayFormat()),
    )

    val displayHoursOfWeek = defaultHoursOfWeek.toMutableList()
    val displayFormat = "h:mm a"

    for (hoursOfWeekDto in hours) {
        // Matching is by string equality with toUiDisplayFormat, so a weekday written any other
        // way maps to -1 and is skipped. A duplicate weekday overwrites the earlier entry.
        val index = when (hoursOfWeekDto.weekday) {
            DayOfWeek.SUNDAY.toUiDisplayFormat() -> BEGINNING_OF_WEEK_INDEX
            DayOfWeek.MONDAY.toUiDisplayFormat() -> MONDAY_INDEX
            DayOfWeek.TUESDAY.toUiDisplayFormat() -> TUESDAY_INDEX
            DayOfWeek.WEDNESDAY.toUiDisplayFormat() -> WEDNESDAY_INDEX
            DayOfWeek.THURSDAY.toUiDisplayFormat() -> THURSDAY_INDEX
            DayOfWeek.FRIDAY.toUiDisplayFormat() -> FRIDAY_INDEX
            DayOfWeek.SATURDAY.toUiDisplayFormat() -> SATURDAY_INDEX
            // Should never get here.
            else -> -1
        }

        if (index != -1) {
            // Start and end times use the pattern "h:mm a". The fourth argument is passed
            // positionally as false.
            displayHoursOfWeek[index] = displayHoursOfWeek[index].copy(
                startTime = hoursOfWeekDto.start.format(displayFormat),
                endTime = hoursOfWeekDto.end.format(displayFormat),
                weekday = displayHoursOfWeek[index].weekday,
                false,
            )
        }
    }

    return displayHoursOfWeek
}

/**
 * Location.distanceTo gives metres, which are divided by 1609.34 and rounded HALF_UP to one
 * decimal, then parsed back. For example, 2575 m becomes 1.6, and "#.#" turns 3.0 into "3".
 */
fun LatLong.milesDistanceTo(location: LatLong): Double {
    val startLocation = Location("startLocation").apply {
        this.latitude = this@milesDistanceTo.latitude
        this.longitude = this@milesDistanceTo.longitude
    }
    val endLocation = Location("endLocation").apply {
        this.latitude = location.latitude
        this.longitude = location.longitude
    }
    val displayFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
    displayFormat.roundingMode = RoundingMode.HALF_UP

    val milesFromLaunchPositionString = displayFormat.format(startLocation.distanceTo(endLocation) / METERS_IN_A_MILE)
    return milesFromLaunchPositionString.toDouble()
}

/**
 * Returns true only when both lines are non-null and contain non-whitespace text.
 */
fun isLocationAddressVisible(address1: String?, address2: String?): Boolean {
    return !address1.isNullOrBlank() && !address2.isNullOrBlank()
}

private const val METERS_IN_A_MILE = 1609.34

/**
 * These indices must match the Sunday-first order of defaultHoursOfWeek.
 */
private const val BEGINNING_OF_WEEK_INDEX = 0
private const val MONDAY_INDEX = 1
private const val TUESDAY_INDEX = 2
private const val WEDNESDAY_INDEX = 3
private const val THURSDAY_INDEX = 4
private const val FRIDAY_INDEX = 5
private const val SATURDAY_INDEX = 6

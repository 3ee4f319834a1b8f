/*
 * Serializable hours for one weekday, treated as closed unless stated otherwise.
 */
package com.melvilor.ui.locations

import kotlinx.serialization.Serializable

@Serializable
data class HoursOfWeekUiModel(
    val startTime: String? = null,
    val endTime: String? = null,
    val weekday: String,
    val isClosed: Boolean = true
)

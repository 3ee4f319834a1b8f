/*
 * Converts dp to pixels by multiplying by the display density; for example, 8 dp at density 2.0
 * gives 16.0.
 */
package com.melvilor.utils

import android.content.Context

fun convertDpToPixels(context: Context, valueInDp: Double): Double {
    val metrics = context.resources.displayMetrics
    return valueInDp * metrics.density
}

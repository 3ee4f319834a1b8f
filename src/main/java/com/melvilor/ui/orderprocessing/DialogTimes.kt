/*
 * Declares two read-only Long durations: a default minimum time on screen and a lesser time.
 */
package com.melvilor.ui.orderprocessing

interface DialogTimes {
    val defaultMinimumTimeOnScreen: Long

    val lessTimeOnScreen: Long
}

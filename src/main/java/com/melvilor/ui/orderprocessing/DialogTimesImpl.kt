/*
 * Supplies fixed values for both durations, with the default set to three times the lesser one.
 */
package com.melvilor.ui.orderprocessing

class DialogTimesImpl : DialogTimes {
    override val defaultMinimumTimeOnScreen: Long = 6_000L

    override val lessTimeOnScreen: Long = 2_000L
}

package com.melvilor.utils

import com.melvilor.ui.common.models.ValueAndAccessibilityText

import java.math.BigDecimal
import java.util.Locale

import kotlin.math.absoluteValue

private const val DOLLAR_CONVERSION_VALUE = 100f
private const val DOLLAR_TO_CENTS_BIG_DECIMAL_CONVERSION_VALUE = "100"

/**
 * The US locale keeps '.' as the decimal separator on any device, and there are always two
 * decimals: 3.5f gives "$3.50".
 */
fun Float.dollarsUiFormat(): String = "$%.02f".format(Locale.US, this)

fun String.negativeRoundingFormat() = "($this)"

/**
 * Zero returns null. A negative value shows in parentheses, with a minus sign in the accessibility
 * text: -150 gives "($1.50)" and "-$1.50".
 */
fun Int.roundingFormat(): ValueAndAccessibilityText? {
    return if (this == 0) {
        null
    } else {
        // The absolute value is used so the sign is added only once, by the branch below.
        val regularFormatted = this.absoluteValue.centsToDollars().dollarsUiFormat()
        if (this < 0) {
            ValueAndAccessibilityText(
                regularFormatted.negativeRoundingFormat(),
                "-$regularFormatted"
            )
        } else {
            ValueAndAccessibilityText(
                regularFormatted,
                regularFormatted
            )
        }
    }
}

/**
 *  Removes non numeric characters and multiplies the result by 100 in order to convert
 *  to the currency representation in cents
 */
fun String.currencyToCents(): Int =
    this.replace(Regex("[^0-9.]"), "")
        .toBigDecimal()
        .multiply(DOLLAR_TO_CENTS_BIG_DECIMAL_CONVERSION_VALUE.toBigDecimal())
        .toInt()


fun Int.centsToDollars(): Float = (this.toFloat() / DOLLAR_CONVERSION_VALUE)

/**
 * The float's decimal form is multiplied exactly, so 4.45f gives 445 and not 444; toInt truncates
 * toward zero, so any fraction of a cent is dropped.
 */
fun Float.dollarsToCents(): Int =
    this.toBigDecimal().multiply(DOLLAR_TO_CENTS_BIG_DECIMAL_CONVERSION_VALUE.toBigDecimal()).toInt()

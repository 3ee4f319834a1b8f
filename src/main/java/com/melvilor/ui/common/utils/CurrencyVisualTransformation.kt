/*
 * Shows a field's raw digits as a US-formatted amount whose last two digits are cents. filter
 * collects the digits, splits off the cents and formats the result with a fixed two-decimal
 * NumberFormat. It then wraps that in the app's dollar format string and pins the cursor to the
 * end of each text.
 */
package com.melvilor.ui.common.utils

import android.content.Context

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.melvilor.KoverIgnore
import com.melvilor.R

import java.text.NumberFormat
import java.util.Locale

/**
 * A [VisualTransformation] used to format the digits of the input as a currency amount
 * with two decimal places.
 */
@KoverIgnore(reason = "Composable-level helper")
class CurrencyVisualTransformation(
    val context: Context
) : VisualTransformation {
    companion object {
        private const val CENTS_DECIMAL_PLACE_COUNT = 2
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Blank input is shown exactly as typed, with identity offsets.
        if (text.text.isBlank()) return TransformedText(text, OffsetMapping.Identity)

        val numberFormat =
            NumberFormat.getNumberInstance(Locale.US).apply {
                maximumFractionDigits = CENTS_DECIMAL_PLACE_COUNT
                minimumFractionDigits = CENTS_DECIMAL_PLACE_COUNT
            }

        // Leading zeros so that there are always cents to split off
        var inputDigits = "000"
        // Non-digit characters are ignored. For example, typing 154 builds 000154, which is split
        // into 0001.54 and formatted as 1.54.
        text.forEach { if (it.isDigit()) inputDigits = "$inputDigits$it" }
        val decimalSeparatedInput =
            when {
                // e.g., 154 -> 1.54 or 1 -> 0.01
                inputDigits.length > CENTS_DECIMAL_PLACE_COUNT ->
                    inputDigits
                        .substring(0, endIndex = inputDigits.length - 2)
                        .plus(".")
                        .plus(
                            inputDigits.substring(
                                inputDigits.length - 2,
                                endIndex = inputDigits.length
                            )
                        ).toDouble()
                        .let(numberFormat::format)

                else -> inputDigits
            }

        // The formatted number fills the app's dollar format string; for example, input 123456
        // gives 1,234.56.
        val transformedText = context.getString(R.string.dollar_format_string, decimalSeparatedInput)

        val offsetMapping =
            object : OffsetMapping {
                // Every offset maps to the end of the other text, because the shown and raw
                // lengths differ; this keeps the cursor at the end.
                override fun originalToTransformed(offset: Int): Int = transformedText.length

                override fun transformedToOriginal(offset: Int): Int = text.length
            }

        return TransformedText(
            AnnotatedString(transformedText),
            offsetMapping
        )
    }
}

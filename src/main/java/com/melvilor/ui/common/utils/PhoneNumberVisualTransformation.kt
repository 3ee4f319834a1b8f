/*
 * Shows a phone number in its formatted form while the field's text stays raw digits, and keeps
 * the cursor in step between the two. filter reformats the whole text on each call and pairs it
 * with one fixed offset mapping.
 */
package com.melvilor.ui.common.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.melvilor.utils.toFormattedPhoneNumber

class PhoneNumberVisualTransformation : VisualTransformation {

    // Moves the cursor past the formatting characters placed around the digits
    private val phoneNumberOffsetTranslator = object : OffsetMapping {

        // Shifts a raw offset by the number of inserted characters before it: 1, 3 or 4, depending
        // on how many digits precede the cursor. For example, offset 5 maps to 8.
        override fun originalToTransformed(offset: Int): Int {
            return when (offset) {
                0 -> offset
                in 1..3 -> offset + 1
                in 4..6 -> offset + 3
                else -> offset + 4
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            return when (offset) {
                0 -> offset
                in 1..4 -> offset - 1
                5 -> offset - 2
                in 6..9 -> offset - 3
                else -> offset - 4
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = text.text.toFormattedPhoneNumber(false)
        return TransformedText(AnnotatedString(formatted), phoneNumberOffsetTranslator)
    }
}

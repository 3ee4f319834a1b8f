/*
 * Shows a gift card number in groups of four separated by spaces, e.g. "123456789" as "1234 5678
 * 9", mapping cursor offsets both ways.
 */
package com.melvilor.ui.gift.redeemgift.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class GiftCardVisualTransformation : VisualTransformation {

    companion object {
        private const val GIFT_CARD_NUMBER_GROUP_SIZE = 4
    }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = text.chunked(GIFT_CARD_NUMBER_GROUP_SIZE).joinToString(" ")


        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offset 5 maps to 5 + 4/4 = 6, just after "1234 5"; offset 4 stays 4, before the
                // space.
                return offset + (offset - 1) / GIFT_CARD_NUMBER_GROUP_SIZE
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Each group plus its space spans 5 characters, so 6 maps back to 5.
                return offset - offset / 5
            }
        }

        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}

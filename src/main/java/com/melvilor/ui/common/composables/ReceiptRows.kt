/*
 * Renders a two-column receipt line with a label on the left and an end-aligned value on the
 * right, which accessibility services announce as a single "label, value" phrase.
 * PartialPaymentDueRow, DiscountsRow and TotalPaymentDueRow all delegate to ReceiptRow and differ
 * only in the colors they pass. ReceiptRow owns the layout, text style, semantics and optional
 * test tags. Light and dark previews wrap each variant in ScootersTheme, which supplies the color
 * scheme and typography the rows read.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIfNotNull

@Composable
fun PartialPaymentDueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueTestTag: String? = null
) {
    // Passes no colors, so the row uses ReceiptRowDefaults.colors() and the default title text
    // style.
    ReceiptRow(
        modifier = modifier,
        label = label,
        value = value,
        valueTestTag = valueTestTag
    )
}

@Composable
fun DiscountsRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueTestTag: String? = null
) {
    // Label and value get the same theme color here; a caller that needs distinct colors has to
    // call ReceiptRow directly.
    ReceiptRow(
        modifier = modifier,
        label = label,
        value = value,
        colors = ReceiptRowColors(
            labelColor = ScootersTheme.colorScheme.onSecondaryContainer,
            valueColor = ScootersTheme.colorScheme.onSecondaryContainer
        ),
        valueTestTag = valueTestTag
    )
}

@Composable
fun TotalPaymentDueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueTestTag: String? = null
) {
    ReceiptRow(
        modifier = modifier,
        label = label,
        value = value,
        colors = ReceiptRowColors(
            labelColor = ScootersTheme.colorScheme.onBackground,
            valueColor = ScootersTheme.colorScheme.onBackground
        ),
        valueTestTag = valueTestTag
    )
}

@Composable
fun ReceiptRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    colors: ReceiptRowColors = ReceiptRowDefaults.colors(),
    textStyle: TextStyle = ScootersTheme.typography.titleMediumRegular,
    valueContentDescription: String? = null,
    labelTestTag: String? = null,
    valueTestTag: String? = null
) {
    // clearAndSetSemantics replaces the semantics of the child Text nodes, so screen readers treat
    // the whole row as one node instead of two separate texts.
    Row(
        modifier = modifier
            .clearAndSetSemantics {
                // A value description changes only the spoken value: label "Discounts" with
                // description "five rand" is read as "Discounts, five rand", while the screen
                // still shows "R 5.00".
                contentDescription = if (valueContentDescription != null) {
                    "$label, $valueContentDescription"
                } else {
                    "$label, $value"
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts take weight 1f, so they split the width left after the spacer equally. A
        // 360dp row gives each (360 - 16) / 2 = 172dp, and long text wraps within its half. Top
        // alignment keeps both columns level at the top when only one wraps.
        Text(
            modifier = Modifier
                .weight(1f)
                .addModifierIfNotNull(labelTestTag) { Modifier.testTag(it) },
            text = label,
            style = textStyle,
            color = colors.labelColor
        )
        Spacer(modifier = Modifier.width(16.dp))
        // TextAlign.End keeps the value against the row's trailing edge within its half.
        Text(
            modifier = Modifier
                .weight(1f)
                .addModifierIfNotNull(valueTestTag) { Modifier.testTag(it) },
            text = value,
            style = textStyle,
            color = colors.valueColor,
            textAlign = TextAlign.End
        )
    }
}

@PreviewLightDark
@Composable
private fun PartialPaymentDueRowPreview() {
    // The theme wrapper is needed because each row reads its colors and typography from
    // ScootersTheme.
    ScootersTheme {
        Column {
            PartialPaymentDueRow(
                label = "Partial payment due",
                value = "R 88.78"
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun DiscountsRowPreview() {
    ScootersTheme {
        Column {
            DiscountsRow(
                label = "Discounts / Special deals",
                value = "R 5.00"
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun TotalPaymentDueRowPreview() {
    ScootersTheme {
        Column {
            TotalPaymentDueRow(
                label = "Total",
                value = "R 88.78"
            )
        }
    }
}

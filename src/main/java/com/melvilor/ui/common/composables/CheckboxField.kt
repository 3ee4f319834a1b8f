/*
 * Renders a labelled checkbox row whose whole area toggles the value, with optional supporting
 * text under the label, plus two theme-based color sets and previews. The caller owns the checked
 * state: a tap calls onCheckedChange with the inverted value, and the row only redraws checked
 * once the caller passes the new isChecked back. The color sets read ScootersTheme when accessed,
 * so they can only be used from composable code under that theme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeBodySmallRegular

/**
 * Stateless, so nothing here stores the checked state. With enabled false, the label turns grey
 * and toggling is blocked, but the supporting text keeps supportingTextColor.
 */
@Composable
fun CheckboxField(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = figtreeBodyMediumRegular,
    textAlignment: Alignment.Vertical = Alignment.CenterVertically,
    textColor: Color = ScootersTheme.colorScheme.onBackground,
    supportingText: String? = null,
    supportingTextStyle: TextStyle = figtreeBodySmallRegular,
    supportingTextColor: Color = ScootersTheme.colorScheme.onBackgroundSecondary,
    checkboxColors: CheckboxColors = defaultCheckboxColors,
) {
    // The toggleable modifier makes the whole row, label included, one click target with checkbox
    // semantics. heightIn keeps the row at least 48 dp tall even when the text is a single short
    // line.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .toggleable(
                value = isChecked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = textAlignment,
    ) {
        // onCheckedChange is null so the checkbox takes no clicks of its own and taps reach the
        // row's toggleable. Giving both a handler would create two nested click targets for the
        // same value.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            enabled = enabled,
            colors = checkboxColors,
        )

        // The 12 dp start padding is the only gap between the box and the text.
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When disabled, the theme's secondary color replaces textColor, so a custom textColor
            // only shows while enabled.
            Text(
                text = text,
                color = if (enabled) textColor
                else ScootersTheme.colorScheme.onBackgroundSecondary,
                // The main text is shown bold whenever a supporting text follows it
                style = if (supportingText != null) {
                    // In this branch the caller's textStyle is ignored. For example, passing a
                    // custom style together with supporting text "Details" still renders the label
                    // in figtreeBodyLargeBold.
                    figtreeBodyLargeBold
                } else {
                    textStyle
                },
            )
            // Only a non-null supportingText adds the second line. An empty string still adds it,
            // with its 4 dp top padding, and still switches the label to bold.
            supportingText?.let {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = it,
                    color = supportingTextColor,
                    style = supportingTextStyle,
                )
            }
        }
    }
}

/**
 * A composable getter, so the colors are rebuilt from the current theme on each read. A checked
 * box uses onBackground for fill and border, while an unchecked box and its checkmark are
 * transparent, leaving only the outline.
 */
val defaultCheckboxColors: CheckboxColors
    @Composable
    get() = CheckboxColors(
        checkedCheckmarkColor = ScootersTheme.colorScheme.onPrimary,
        uncheckedCheckmarkColor = Color.Transparent,
        checkedBoxColor = ScootersTheme.colorScheme.onBackground,
        uncheckedBoxColor = Color.Transparent,
        disabledCheckedBoxColor = ScootersTheme.colorScheme.outlineVariant,
        disabledUncheckedBoxColor = ScootersTheme.colorScheme.surfaceVariant,
        checkedBorderColor = ScootersTheme.colorScheme.onBackground,
        uncheckedBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledUncheckedBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledIndeterminateBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledIndeterminateBoxColor = ScootersTheme.colorScheme.surfaceVariant,
    )

/**
 * Matches defaultCheckboxColors except that the checked box and its border use primary instead of
 * onBackground.
 */
val productModificationsCheckboxColors: CheckboxColors
    @Composable
    get() = CheckboxColors(
        checkedCheckmarkColor = ScootersTheme.colorScheme.onPrimary,
        uncheckedCheckmarkColor = Color.Transparent,
        checkedBoxColor = ScootersTheme.colorScheme.primary,
        uncheckedBoxColor = Color.Transparent,
        disabledCheckedBoxColor = ScootersTheme.colorScheme.outlineVariant,
        disabledUncheckedBoxColor = ScootersTheme.colorScheme.surfaceVariant,
        checkedBorderColor = ScootersTheme.colorScheme.primary,
        uncheckedBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledUncheckedBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledIndeterminateBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledIndeterminateBoxColor = ScootersTheme.colorScheme.surfaceVariant,
    )

/**
 * Renders one preview for each value supplied by CheckboxPreviewProvider. A null textStyle falls
 * back to the same default that CheckboxField uses.
 */
@Composable
@Preview(showBackground = true)
private fun CheckboxPreview(
    @PreviewParameter(CheckboxPreviewProvider::class) values: CheckboxPreviewValues,
) {
    ScootersTheme {
        CheckboxField(
            isChecked = values.isChecked,
            onCheckedChange = {},
            text = values.text,
            textStyle = values.textStyle ?: figtreeBodyMediumRegular,
            textColor = ScootersTheme.colorScheme.onBackground,
            enabled = values.enabled,
            supportingText = values.supportingText,
        )
    }
}

/**
 * The two annotations render the same preview inside both a phone and a tablet system frame.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    device = "id:pixel_6",
)
@Preview(
    showBackground = true,
    showSystemUi = true,
    device = "id:pixel_tablet",
)
@Composable
private fun XmlCheckboxFieldPreview() {
    ScootersTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        ) {
            // Only the required parameters are passed, so this shows the default colors and text
            // style, with no supporting text.
            CheckboxField(
                isChecked = true,
                onCheckedChange = {},
                text = "Checkbox",
            )
        }
    }
}

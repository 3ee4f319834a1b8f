/*
 * Draws a radio button with an optional title and supporting text as one row, and a tap anywhere
 * on the row selects it. The caller owns the selection: the row reports taps through onClick and
 * redraws from the selected flag it is given. Colors come from ScootersTheme, and
 * defaultRadioButtonColors colors the circle unless the caller passes other colors. Two previews
 * show single fields from a parameter provider and a group where saved state picks one option at a
 * time.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
 * Read during composition because it pulls colors from ScootersTheme. Both disabled states share
 * outlineVariant, so a disabled circle looks the same color whether selected or not, and only the
 * inner dot tells them apart.
 */
internal val defaultRadioButtonColors: RadioButtonColors
    @Composable
    get() = RadioButtonColors(
        selectedColor = ScootersTheme.colorScheme.primary,
        unselectedColor = ScootersTheme.colorScheme.outlineVariant,
        disabledSelectedColor = ScootersTheme.colorScheme.outlineVariant,
        disabledUnselectedColor = ScootersTheme.colorScheme.outlineVariant,
    )

@Composable
fun RadioButtonField(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = figtreeBodyMediumRegular,
    textAlignment: Alignment.Vertical = Alignment.CenterVertically,
    textColor: Color = ScootersTheme.colorScheme.onBackground,
    supportingText: String? = null,
    supportingTextStyle: TextStyle = figtreeBodySmallRegular,
    supportingTextColor: Color = ScootersTheme.colorScheme.onBackgroundSecondary,
    radioButtonColors: RadioButtonColors = defaultRadioButtonColors
) {
    // Remembered so the same source survives recomposition. Both indication and selectable use it
    // with a null indication, so pressing the row draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The Row takes the click and the RadioButton role. heightIn keeps the tap area at least 48 dp
    // tall, even for a single line of text.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .indication(interactionSource, null)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = textAlignment
    ) {
        // onClick is null so the circle is not a second click target. Taps go through the row's
        // selectable, and the circle only mirrors selected and enabled.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = radioButtonColors,
        )

        // The supporting text sits inside this branch, so it is never shown when text is null,
        // even if supportingText is set.
        if (text != null) {
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When disabled, the title always uses onBackgroundSecondary and ignores
                // textColor. When supporting text is present, it always uses figtreeBodyLargeBold
                // and ignores textStyle.
                Text(
                    text = text,
                    color = if (enabled) textColor else ScootersTheme.colorScheme.onBackgroundSecondary,
                    style = if (supportingText != null) figtreeBodyLargeBold else textStyle
                )
                // The supporting line keeps supportingTextColor whether or not the field is
                // enabled.
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = supportingTextColor,
                        style = supportingTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Renders one preview for each value from RadioButtonPreviewProvider. A null textStyle falls back
 * to the same default the field uses.
 */
@Preview
@Composable
private fun RadioButtonPreview(
    @PreviewParameter(RadioButtonPreviewProvider::class) values: RadioButtonPreviewValues
) {
    ScootersTheme {
        RadioButtonField(
            selected = values.selected,
            onClick = {},
            text = values.text,
            enabled = values.enabled,
            textStyle = values.textStyle ?: figtreeBodyMediumRegular,
            supportingText = values.supportingText,
            textColor = ScootersTheme.colorScheme.onBackground
        )
    }
}

@Preview
@Composable
private fun RadioButtonGroupPreview() {
    ScootersTheme {
        // Starts on the first option, so TextOptions must not be empty or first() throws.
        // rememberSaveable keeps the choice across configuration changes.
        var selectedTextOption by rememberSaveable { mutableStateOf(RadioButtonPreviewValues.TextOptions.first()) }

        // selectableGroup marks the column as one accessibility group. Selection compares strings,
        // so two equal option texts would both show as selected.
        Column(Modifier.selectableGroup()) {
            RadioButtonPreviewValues.TextOptions.forEach { text ->
                RadioButtonField(
                    selected = text == selectedTextOption,
                    onClick = {
                        selectedTextOption = text
                    },
                    text = text,
                )
            }
        }
    }
}

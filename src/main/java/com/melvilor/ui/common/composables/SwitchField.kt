package com.melvilor.ui.common.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Scooters-themed Switch component that provides consistent styling and sensible defaults.
 *
 * @param checked The state of the switch
 * @param onCheckedChange The callback that is called when the user clicks on the switch
 * @param modifier Modifier to apply to this layout node
 * @param clickLabel Semantic / accessibility label for the 'toggle' action on this switch
 * @param enabled Whether the switch is enabled or disabled
 * @param colors A [SwitchColors] that will be used to resolve the colors used for this switch
 * in different states. See [SwitchFieldDefaults.colors].
 */
@Composable
public fun SwitchField(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    clickLabel: String? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchFieldDefaults.colors(),
) {
    // Shared by toggleable and Switch so both report presses and focus into one source; remembered
    // so it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The outer toggleable and the Switch both call onCheckedChange; indication is null so the
    // wrapper adds no visual feedback beyond what Switch draws.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier =
            modifier
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = onCheckedChange,
                ).semantics(mergeDescendants = false) {
                    // this handles any customized semantics that callers may provide
                    onClick(clickLabel) {
                        // Requests the opposite of the current value, e.g. checked = true sends
                        // false. Returning true reports the action as handled.
                        onCheckedChange(!checked)
                        true
                    }
                },
        thumbContent = null,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
    )
}

/**
 * Renders one preview per SwitchFieldPreviewProvider case.
 */
@Composable
@Preview
private fun SwitchFieldPreview(
    @PreviewParameter(SwitchFieldPreviewProvider::class) values: SwitchFieldPreviewValues,
) {
    ScootersTheme {
        SwitchField(
            checked = values.checked,
            onCheckedChange = {},
            enabled = values.enabled,
        )
    }
}

/**
 * Single checked, enabled case with no parameter provider.
 */
@Composable
@Preview
private fun XmlSwitchFieldPreview() {
    ScootersTheme {
        SwitchField(
            checked = true,
            onCheckedChange = {},
            enabled = true,
        )
    }
}

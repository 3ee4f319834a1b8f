/*
 * Renders a read-only outlined text field that opens a dropdown of string options and reports the
 * picked option back to the caller. The selection is hoisted: the field only shows the value
 * passed in. Clicking a menu item closes the menu and calls onValueChange with that option, so the
 * caller must feed it back as value before the shown text changes. The only local state is the
 * menu's open/closed flag. A preview renders the field inside the app theme with a fixed option
 * list.
 */
package com.melvilor.ui.common.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.melvilor.ui.common.getSelectFieldOptionTag
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeRegular
import com.melvilor.ui.common.composables.theme.figtreeFont
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallRegular
import com.melvilor.ui.common.composables.theme.scootersOutlinedTextFieldColors
import com.melvilor.utils.addModifierIfNotNull

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Typing is blocked by readOnly, so onValueChange is only reached through menu item clicks. With
 * the default no-op callback the displayed text never changes. An empty options list still opens,
 * showing an empty menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectField(
    label: String,
    options: PersistentList<String>,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    supportingText: String? = null,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {},
    colors: TextFieldColors = scootersOutlinedTextFieldColors(),
    value: String = "",
    textFieldTestTag: String? = null,
    optionTestTagPrefix: String? = null,
) {
    // This source is shared with the text field so its focus can be observed, and it is remembered
    // so the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The label slot reads this to switch to the smaller label style while the field is focused.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The state is destructured into a getter and a setter. The setter goes straight to the menu
    // box as its expand callback and is reused to close the menu on dismiss or on selection.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    // The box toggles expanded when its anchor is clicked and positions the menu against that
    // anchor.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = setExpanded,
        modifier = modifier,
    ) {
        // menuAnchor ties this field to the box, and passing enabled stops a disabled field from
        // opening the menu. The test tag is only added when textFieldTestTag is non-null. The
        // label uses the small style when focused or when value is non-empty, for example after
        // picking "Donut", and the large style otherwise. animateContentSize smooths that size
        // change.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            colors = colors,
            readOnly = true,
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled)
                .fillMaxWidth()
                .addModifierIfNotNull(value = textFieldTestTag) { testTag -> Modifier.testTag(testTag) },
            isError = isError,
            enabled = enabled,
            textStyle = LocalTextStyle.current.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = figtreeFont,
            ),
            shape = RoundedCornerShape(ScootersTheme.dimensions.defaultTextFieldRoundedShapeSize),
            interactionSource = interactionSource,
            label = {
                val textStyle =
                    if (isFocused || value.isNotEmpty()) figtreeLabelSmallBold else figtreeBodyLargeBold
                Text(
                    modifier = Modifier.animateContentSize(),
                    text = label,
                    style = textStyle,
                )
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            supportingText = supportingText?.let {
                {
                    // This lambda is only built when supportingText is non-null. A null value
                    // leaves the slot null, so no supporting row is drawn.
                    Text(
                        text = it,
                        style = figtreeLabelSmallRegular,
                    )
                }
            },
        )

        // The menu is shown only while expanded. A tap outside it calls onDismissRequest, which
        // collapses the menu without changing the value.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.surface)
        ) {
            Column {
                // Each item's test tag is built from the prefix (a null prefix passes through
                // orEmpty) and the item's list index, so the third option gets index 2 whatever
                // its text. A click closes the menu first and then reports the option.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                style = figtreeBodyLargeRegular,
                            )
                        },
                        onClick = {
                            setExpanded(false)
                            onValueChange(option)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(getSelectFieldOptionTag(optionTestTagPrefix.orEmpty(), index)),
                        colors = MenuDefaults.itemColors(
                            textColor = ScootersTheme.colorScheme.onSurface,
                            trailingIconColor = ScootersTheme.colorScheme.onSurface,
                            disabledTextColor = ScootersTheme.colorScheme.onSurface,
                            disabledTrailingIconColor = ScootersTheme.colorScheme.onSurface
                        ),
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
    }
}

/**
 * Each parameter set from SelectFieldPreviewProvider renders one variant of label, initial value,
 * error flag, supporting text and enabled state.
 */
@Preview
@Composable
private fun SelectFieldPreview(@PreviewParameter(SelectFieldPreviewProvider::class) values: SelectFieldPreviewValues) {
    // All variants share these options. The menu starts closed, so they are not drawn until the
    // field is clicked.
    val options = persistentListOf("Cupcake", "Donut", "Eclair", "Froyo", "Gingerbread")
    ScootersTheme {
        SelectField(
            label = values.label,
            options = options,
            value = values.initialValue,
            isError = values.isError,
            supportingText = values.supportingText,
            enabled = values.enabled
        )
    }
}

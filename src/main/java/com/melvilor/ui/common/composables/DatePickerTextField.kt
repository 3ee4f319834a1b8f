/*
 * Shows a read-only outlined text field that opens a modal date picker when tapped and reports the
 * chosen day as a LocalDate. Typing into the field is always disabled. When the field is enabled,
 * a click modifier sets a saveable flag that shows DatePickerDialog. That dialog seeds its picker
 * state from dateValue converted to UTC millis and limits choices to past dates. On confirm it
 * hands the selected millis back, and they are turned into a LocalDate through UTC again, so the
 * day shown matches the day reported. The two previews render the field and the dialog inside the
 * app theme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold
import com.melvilor.ui.common.composables.theme.figtreeFont
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallRegular
import com.melvilor.ui.common.composables.theme.scootersDatePickerColors
import com.melvilor.ui.common.composables.theme.scootersOutlinedTextFieldColors
import com.melvilor.ui.common.composables.theme.scootersOutlinedTextFieldDatePickerColors
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.epochMillisToLocalDate
import com.melvilor.utils.toEpochMillis

import java.time.LocalDate
import java.time.ZoneId

/**
 * Text field that opens a date picker dialog when clicked instead of allowing text input.
 *
 * @param placeholder Hint text
 * @param onDateChange Action fired when date is picked
 * @param modifier Modifier to apply to this layout node.
 * @param value Current value of the date field
 * @param dateValue The date initially displayed by the date picker.
 * @param supportingText text under the form element
 * @param enabled whether the input field can be edited or not.
 * @param focusRequester of the field
 * @param visualTransformation visual transformation of entered text.
 * @param colors of the different parts of the text field.
 */
@Composable
fun DatePickerTextField(
    placeholder: String,
    onDateChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    value: String = "",
    dateValue: LocalDate? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = scootersOutlinedTextFieldDatePickerColors,
) {
    // Shared with the click modifier and the text field, so focus interactions from either one
    // feed isFocused, which picks the label style below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    var showCalendarModal by rememberSaveable { mutableStateOf(false) }

    // Both Cancel and OK end in onDismiss, so the flag is cleared and the dialog leaves
    // composition whichever button closes it.
    if (showCalendarModal) {
        DatePickerDialog(
            initialDate = dateValue,
            onDateMillisSelection = remember(onDateChange) {
                { millis: Long ->
                    onDateChange(
                        millis.epochMillisToLocalDate(
                            zone = ZoneId.of("UTC"),
                        ),
                    )
                }
            },
            onDismiss = { showCalendarModal = false },
        )
    }

    // The string is empty while enabled. For example, a disabled field with value "07/21/1975" and
    // placeholder "Date of birth" is announced as "07/21/1975. Date of birth. " followed by the
    // disabled string and a final period.
    val disabledText = if (!enabled) stringResource(R.string.disabled) else ""
    val contentDescription = if (value.isNotEmpty()) {
        "$value. $placeholder. $disabledText."
    } else {
        "$placeholder. $disabledText."
    }
    // The field is always disabled so no keyboard opens, and onValueChange ignores input. The
    // enabled parameter instead decides whether the click handler is attached and which colors
    // apply. When enabled, the caller's colors are used so the disabled field can look active.
    OutlinedTextField(
        enabled = false,
        value = value,
        onValueChange = { },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester = focusRequester)
            .addModifierIf(
                condition = enabled,
                modifierBlock = {
                    Modifier.clickable(interactionSource = interactionSource, indication = null) { showCalendarModal = true }
                },
            ).clearAndSetSemantics {
                // This replaces the semantics of the label, value and supporting text with one
                // combined description, so a screen reader reads a single string.
                this.contentDescription = contentDescription
            },
        textStyle = LocalTextStyle.current.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = figtreeFont,
        ),
        label = {
            Text(
                text = placeholder,
                style = if (!isFocused && value.isEmpty()) {
                    // With no value and no focus, the label sits inside the field in the large
                    // style and acts as the placeholder. Otherwise it shrinks to the small style
                    // above the value.
                    figtreeBodyLargeBold
                } else {
                    figtreeLabelSmallBold
                },
            )
        },
        supportingText = supportingText?.let {
            {
                // The supporting slot lambda is built only when supportingText is non-null. A null
                // passes null, so no slot is added.
                Text(
                    text = it,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = figtreeLabelSmallRegular,
                )
            }
        },
        shape = RoundedCornerShape(ScootersTheme.dimensions.defaultTextFieldRoundedShapeSize),
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        colors = if (enabled) colors else scootersOutlinedTextFieldColors(),
    )
}

/**
 * Renders a filled field with supporting text on the surface color so the value and label layout
 * can be checked.
 */
@Suppress("LambdaParameterInTrailingPosition")
@Preview
@Composable
private fun DatePickerTextFieldPreview() {
    ScootersTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(color = ScootersTheme.colorScheme.surface)
                .padding(all = 16.dp),
        ) {
            DatePickerTextField(
                placeholder = "Date text field",
                value = "07/21/1975",
                supportingText = "Date of birth",
                onDateChange = {},
            )
        }
    }
}

/**
 * Builds the picker state once per composition with initialDate as the preselected day. OK reports
 * the selection and then dismisses, while Cancel only dismisses.
 */
@Suppress("MagicNumber")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DatePickerDialog(
    onDateMillisSelection: (Long) -> Unit,
    onDismiss: () -> Unit,
    initialDate: LocalDate?,
    modifier: Modifier = Modifier,
) {
    // A null initialDate gives null millis, so the picker opens with no day selected.
    val initialDateInMillis = initialDate?.toEpochMillis(ZoneId.of("UTC"))
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDateInMillis,
        selectableDates = object : SelectableDates {
            // Each day is given as its UTC-midnight millis and compared with the current instant.
            // Future days are disabled, and today becomes selectable once its UTC midnight has
            // passed.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis <= System.currentTimeMillis()
            }

            override fun isSelectableYear(year: Int): Boolean {
                // Years after the current calendar year are left out of the year list.
                return year <= LocalDate.now().year
            }
        },
    )
    val colors = scootersDatePickerColors()
    // If no day is selected when OK is pressed, the callback is skipped but the dialog still
    // closes.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                text = stringResource(id = R.string.ok),
                onClick = {
                    state.selectedDateMillis?.let(onDateMillisSelection)
                    onDismiss()
                },
                modifier = Modifier.testTag(ComposeTestTags.DatePickerDialog.Button.CONFIRM.identifier),
            )
        },
        modifier = modifier,
        colors = colors,
        dismissButton = {
            TextButton(
                text = stringResource(id = R.string.cancel),
                onClick = onDismiss,
                modifier = Modifier.testTag(ComposeTestTags.DatePickerDialog.Button.CANCEL.identifier),
            )
        },
    ) {
        // The picker shares the state built above, so the OK handler reads selectedDateMillis from
        // what the user tapped here.
        DatePicker(
            state = state,
            colors = scootersDatePickerColors(),
        )
    }
}

/**
 * Shows the dialog with no initial selection and no-op callbacks.
 */
@Suppress("LambdaParameterInTrailingPosition")
@Preview
@Composable
private fun DatePickDatePickerDialogPreview() {
    ScootersTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(color = ScootersTheme.colorScheme.surface)
                .padding(all = 16.dp),
        ) {
            DatePickerDialog(
                onDateMillisSelection = {},
                onDismiss = {},
                initialDate = null,
            )
        }
    }
}

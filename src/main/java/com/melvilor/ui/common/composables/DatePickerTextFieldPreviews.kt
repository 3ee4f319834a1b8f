/*
 * Previews the date picker text field and its dialog with fixed inputs and empty callbacks, so
 * picking or dismissing a date changes nothing.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.R
import java.time.LocalDate

/**
 * The field's value comes from a string resource, not a formatted date.
 */
@Preview
@Composable
private fun DatePickerTextFieldWithSupportingText() =
    DatePickerTextField(
        placeholder = "Date text field",
        value = stringResource(id = R.string.birthday_optional),
        onDateChange = {},
        supportingText = "Supporting text"
    )

/**
 * Because initialDate is LocalDate.now(), the dialog opens on the day the preview is rendered.
 */
@Composable
@ScootersPreview
private fun DatePickerDialogPreview() =
        DatePickerDialog(
            onDateMillisSelection = { },
            onDismiss = { },
            initialDate = LocalDate.now()
        )

/*
 * Renders a single-line search input on top of OutlinedTextField, while the caller keeps the text
 * and receives every edit through onValueChange. A remembered interaction source is handed to the
 * text field, and the same source reports focus back. That focus state decides whether a clear
 * icon is shown. The keyboard action defaults to Search, and pressing it calls the optional
 * listener. The preview draws the field once for each parameter set from
 * SearchFieldPreviewProvider.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeFont
import com.melvilor.ui.common.composables.theme.scootersOutlinedTextFieldColors

/**
 * Passing null for imeAction gives ImeAction.Search. Passing null for imeActionListener makes
 * keyboard actions do nothing. The default focusRequester is used only by this field, so a caller
 * needs its own instance to move focus here.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    imeAction: ImeAction? = null,
    imeActionListener: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = scootersOutlinedTextFieldColors()
) {

    // remember keeps one source across recompositions. The same instance must be given to
    // interactionSource below, or isFocused would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The caller's modifier is applied first, then full width, then the focus requester.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
        value = value,
        onValueChange = onValueChange,
        readOnly = readOnly,
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = figtreeFont
        ),
        placeholder = {
            Text(
                text = placeholder,
                maxLines = 1,
                style = LocalTextStyle.current.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = figtreeFont
                )
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null
            )
        },
        // The clear button is only offered while the field is focused and has text
        trailingIcon = if (isFocused && value.isNotEmpty()) {
            {
                // Tapping the icon only asks the caller for an empty string. The field clears once
                // the caller passes the new value back.
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    modifier = Modifier.clickable { onValueChange("") }
                )
            }
        } else {
            // With null, no trailing icon is drawn at all. For example, a focused field whose
            // value is empty lands here.
            null
        },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction ?: ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = { imeActionListener?.invoke() }),
        singleLine = true,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(ScootersTheme.dimensions.defaultTextFieldRoundedShapeSize),
        colors = colors
    )
}

/**
 * Only value, placeholder and enabled come from each preview entry, and every other parameter
 * keeps its default.
 */
@Preview(showBackground = true, name = "Select widget preview")
@Composable
private fun SelectFieldPreview(
    @PreviewParameter(SearchFieldPreviewProvider::class) selectPreviewValues: SearchFieldPreviewValues
) = ScootersTheme {
    SearchField(
        value = selectPreviewValues.value,
        placeholder = selectPreviewValues.placeholder,
        enabled = selectPreviewValues.enabled
    )
}

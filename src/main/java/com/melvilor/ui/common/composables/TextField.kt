/*
 * Draws a themed outlined text field in three overloads: two take a String value and one takes a
 * TextFieldValue. The String overload with a plain supportingText wraps that text in a composable
 * and hands everything to the overload that takes a composable supporting slot. That overload and
 * the TextFieldValue one render the same way: a remembered interaction source tracks focus, the
 * label style changes with focus and emptiness, a clear button shows only while focused with text,
 * and every IME action goes to one listener. A preview provider feeds sample states into a preview
 * composable.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.sp

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold
import com.melvilor.ui.common.composables.theme.figtreeFont
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallRegular
import com.melvilor.ui.common.composables.theme.scootersOutlinedTextFieldColors

/**
 * Turns a non-null supportingText into a lambda that draws it in figtreeLabelSmallRegular, or
 * passes null so the field gets no supporting slot, then forwards every other argument unchanged.
 */
@Composable
fun TextField(
    label: String,
    modifier: Modifier = Modifier,
    value: String = "",
    isError: Boolean = false,
    supportingText: String? = null,
    onValueChange: (String) -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    imeAction: ImeAction? = null,
    imeActionListener: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = scootersOutlinedTextFieldColors(),
) = TextField(
    label = label,
    composableSupportingText = supportingText?.let {
        {
            Text(
                text = it,
                style = figtreeLabelSmallRegular
            )
        }
    },
    modifier = modifier,
    value = value,
    isError = isError,
    onValueChange = onValueChange,
    keyboardType = keyboardType,
    enabled = enabled,
    singleLine = singleLine,
    imeAction = imeAction,
    imeActionListener = imeActionListener,
    focusRequester = focusRequester,
    visualTransformation = visualTransformation,
    colors = colors,
)

/**
 * The field holds no text of its own: the caller owns value and must feed onValueChange results
 * back, or typing shows nothing. The default FocusRequester() is built anew on each call, so a
 * caller who wants to request focus must pass one it keeps.
 */
@Composable
fun TextField(
    label: String,
    composableSupportingText: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
    value: String = "",
    isError: Boolean = false,
    onValueChange: (String) -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    imeAction: ImeAction? = null,
    imeActionListener: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = scootersOutlinedTextFieldColors(),
) {
    // Remembering keeps one interaction source across recompositions. OutlinedTextField reports
    // focus events into it, and collectIsFocusedAsState turns them into state that recomposes the
    // label and trailing icon when focus changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // A null imeAction falls back to ImeAction.Done. onAny sends whatever IME action fires to
    // imeActionListener, so Done, Next or Search all reach the same callback, and a null listener
    // makes the call a no-op.
    OutlinedTextField(
        modifier = modifier.focusRequester(focusRequester),
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = figtreeFont
        ),
        label = {
            Text(
                text = label,
                style = if (!isFocused && value.isEmpty()) {
                    // Only an unfocused, empty field shows the label in the larger body style. For
                    // example, value "" and unfocused gives figtreeBodyLargeBold, while focusing
                    // the field or typing "a" switches it to figtreeLabelSmallBold.
                    figtreeBodyLargeBold
                } else {
                    figtreeLabelSmallBold
                }
            )
        },
        trailingIcon = {
            val showClearIcon = value.isNotEmpty() && isFocused
            if (showClearIcon) {
                // Remember the click callback based on the onValueChange
                val onClick: () -> Unit = remember(onValueChange) { { onValueChange("") } }
                // Clearing goes through the caller's onValueChange with "", so the caller's state
                // decides the new text. Keying remember on onValueChange keeps the lambda pointed
                // at the current callback.
                IconButton(onClick = onClick) {
                    Icon(
                        painter = rememberVectorPainter(Icons.Filled.Close),
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.primary
                    )
                }
            }
        },
        supportingText = composableSupportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction ?: ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onAny = { imeActionListener?.invoke() }),
        singleLine = singleLine,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(ScootersTheme.dimensions.defaultTextFieldRoundedShapeSize),
        colors = colors
    )
}

/**
 * Same rendering as the String overload, but the value also carries selection and composition.
 * Emptiness checks read value.text, and the supporting text is wrapped here directly instead of by
 * delegation.
 */
@Composable
fun TextField(
    label: String,
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    isError: Boolean = false,
    supportingText: String? = null,
    onValueChange: (TextFieldValue) -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    imeAction: ImeAction? = null,
    imeActionListener: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = scootersOutlinedTextFieldColors(),
) {
    // The same focus tracking as in the String overload; this overload keeps its own remembered
    // source.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    OutlinedTextField(
        modifier = modifier.focusRequester(
            focusRequester
        ),
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = figtreeFont
        ),
        label = {
            Text(
                text = label,
                style = if (!isFocused && value.text.isEmpty()) {
                    // Only the text decides the style, so a value with an empty text but any
                    // selection still counts as empty.
                    figtreeBodyLargeBold
                } else {
                    figtreeLabelSmallBold
                }
            )
        },
        trailingIcon = {
            val showClearIcon = value.text.isNotEmpty() && isFocused
            if (showClearIcon) {
                // Remember the click callback based on the onValueChange
                val onClick: () -> Unit =
                    remember(onValueChange) { { onValueChange(TextFieldValue()) } }
                // TextFieldValue() has empty text and its cursor at zero, so clearing also resets
                // the selection.
                IconButton(onClick = onClick) {
                    Icon(
                        painter = rememberVectorPainter(Icons.Filled.Close),
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.primary
                    )
                }
            }
        },
        supportingText = supportingText?.let {
            {
                Text(
                    text = it,
                    style = figtreeLabelSmallRegular
                )
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction ?: ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onAny = { imeActionListener?.invoke() }),
        singleLine = singleLine,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(ScootersTheme.dimensions.defaultTextFieldRoundedShapeSize),
        colors = colors
    )
}

/**
 * One sample state for the preview. The label is built from alias, so alias "Email" gives "Enter
 * Your Email".
 */
class TextFieldPreviewValues(
    val alias: String,
    val value: String,
    val enabled: Boolean = true,
    val isError: Boolean = false,
    val supportingText: String? = null,
) {
    val label: String = "Enter Your $alias"
}

/**
 * Yields five cases: filled email, disabled empty email, phone, code, and code with an error and
 * supporting text. Each case renders as its own preview.
 */
private class TextFieldPreviewProvider : PreviewParameterProvider<TextFieldPreviewValues> {

    /**
     * As a getter, it builds a fresh sequence on every read.
     */
    override val values: Sequence<TextFieldPreviewValues>
        get() = sequenceOf(
            TextFieldPreviewValues(
                alias = "Email",
                value = "user123@mail.example"
            ),
            TextFieldPreviewValues(
                alias = "Email",
                value = "",
                enabled = false
            ),
            TextFieldPreviewValues(
                alias = "Phone",
                value = "555-555-0100"
            ),
            TextFieldPreviewValues(
                alias = "Code",
                value = "testCode1234"
            ),
            TextFieldPreviewValues(
                alias = "Code",
                value = "testCode1234",
                isError = true,
                supportingText = "Invalid Code."
            ),
        )
}

/**
 * Passes no onValueChange, so the default no-op keeps each preview fixed at its sample value.
 */
@Composable
private fun TextFieldPreview(
    @PreviewParameter(TextFieldPreviewProvider::class) values: TextFieldPreviewValues
) {
    // The field reads ScootersTheme.colorScheme and ScootersTheme.dimensions, so it is drawn
    // inside ScootersTheme.
    ScootersTheme {
        TextField(
            label = values.label,
            value = values.value,
            isError = values.isError,
            supportingText = values.supportingText,
            enabled = values.enabled
        )
    }
}

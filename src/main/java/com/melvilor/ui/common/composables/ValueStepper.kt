package com.melvilor.ui.common.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeTitleMediumBold
import com.melvilor.ui.common.getValueStepperTags
import com.melvilor.utils.addModifierIf

/**
 * A value stepper control that allows users to decrement, view, and increment a value.
 * The current value is displayed in the center, with decrement and increment buttons on either side.
 * The value is constrained within the [minValue] and [maxValue] range.
 *
 * When the value is less or equal to [minValue], the decrement button is disabled.
 * When the value is greater or equal to [maxValue], the increment button is disabled.
 *
 *
 * @param value The current value of the stepper.
 * @param minValue The minimum allowable value.
 * @param maxValue The maximum allowable value.
 * @param onValueChange Callback invoked when the value changes.
 * @param modifier The modifier to be applied to the ValueStepper.
 * @param colors The ValueStepperColors object which defines the colors of the ValueStepper in different states.
 * @param testTagPrefix Prefix for test tags of the components
 * */
@Composable
fun ValueStepper(
    value: Int,
    minValue: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    colors: ValueStepperColors = ValueStepperDefaults.colors(),
    testTagPrefix: String? = null
) {
    // Throws IllegalArgumentException unless minValue <= value <= maxValue, which also requires
    // minValue <= maxValue. Callers must clamp the value before passing it in.
    require(minValue <= value && value <= maxValue)

    // At a bound the matching button is disabled, so a click can only ever move the value one step
    // within range. If minValue equals maxValue, both buttons are disabled.
    val isDecrementEnabled = value > minValue
    val isIncrementEnabled = value < maxValue

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The value slot is fixed at the width of "000" in the same style, so the row does not change
    // width as the value goes from 9 to 10.
    val valueMinWidth: Dp = with(density) {
        textMeasurer.measure("000", figtreeTitleMediumBold).size.width.toDp()
    }

    // The row carries the spoken quantity, and the number Text is hidden from accessibility, so
    // the value is not read out twice.
    val currentQuantityDescription =
        stringResource(id = R.string.current_quantity_format, value)
    val decrementValueDescription = stringResource(id = R.string.decrement)
    val incrementValueDescription = stringResource(id = R.string.increment)

    // Needed to announce the new value on click, because the visible number is invisible to screen
    // readers and would not be spoken when it updates.
    val view = LocalView.current

    Row(
        modifier = modifier
            .border(
                1.dp,
                color = colors.borderColor,
                shape = CircleShape,
            )
            .semantics {
                contentDescription = currentQuantityDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ValueStepperButton(
            painter = painterResource(id = R.drawable.ic_minus),
            enabled = isDecrementEnabled,
            colors = colors,
            contentDescription = decrementValueDescription,
            onClick = {
                val newValue = value - 1
                view.announceForAccessibility(newValue.toString())
                onValueChange(newValue)
            },
            modifier = Modifier
                .padding(start = 6.dp)
                .testTag(testTagPrefix?.let{ getValueStepperTags(testTagPrefix).decrementButton } ?: "decrementButton"),
        )

        // The number is only the visible copy; accessibility reads the row's contentDescription
        // instead.
        Text(
            text = value.toString(),
            modifier = Modifier
                .width(valueMinWidth)
                .semantics { invisibleToUser() }
                .testTag(testTagPrefix?.let{ getValueStepperTags(testTagPrefix).value } ?: "value"),
            color = colors.valueColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = figtreeTitleMediumBold,
        )

        ValueStepperButton(
            painter = painterResource(id = R.drawable.ic_plus),
            enabled = isIncrementEnabled,
            colors = colors,
            contentDescription = incrementValueDescription,
            onClick = {
                val newValue = value + 1
                view.announceForAccessibility(newValue.toString())
                onValueChange(newValue)
            },
            modifier = Modifier
                .padding(end = 6.dp)
                .testTag(testTagPrefix?.let{ getValueStepperTags(testTagPrefix).incrementButton } ?: "incrementButton")
        )
    }
}


/**
 * A composable button for the value stepper, which is either a decrement or an increment button.
 *
 * @param painter The painter to draw the button icon
 * @param enabled Whether the button is enabled
 * @param colors The ValueStepperColors object which defines the colors of the ValueStepper in different states.
 * @param contentDescription The content description for accessibility
 * @param onClick The action to perform when the button is clicked
 */
@Composable
private fun ValueStepperButton(
    painter: Painter,
    enabled: Boolean,
    colors: ValueStepperColors,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .size(54.dp)
            .clip(CircleShape)
            .addModifierIf(enabled) {
                // clickable is added only when enabled, so a disabled button has no click handling
                // or ripple at all.
                Modifier.clickable {
                    onClick()
                }
            }
            .semantics {
                this.contentDescription = contentDescription
                role = Role.Button
                // Without clickable, disabled() is what tells accessibility services that the
                // button is inactive.
                if (!enabled) {
                    disabled()
                }
            }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The icon is decorative; the Box semantics already provide the description and role.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = if (enabled) colors.enabledButtonColor else colors.disabledButtonColor
        )
    }
}

@Preview
@Composable
private fun ValueStepperPreview(
    @PreviewParameter(ValueStepperPreviewProvider::class) values: ValueStepperPreviewValues,
) {
    ScootersTheme {
        ValueStepper(
            value = values.value,
            minValue = values.minValue,
            maxValue = values.maxValue,
            onValueChange = {},
            testTagPrefix = ""
        )
    }
}

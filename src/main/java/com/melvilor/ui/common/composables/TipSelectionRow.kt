package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.cart.models.OrderTip
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.getChipTag
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

import java.util.Locale

/**
 * A UI component for selecting a tip amount for an order.
 *
 * This component displays a row of preset tip options (None, 15%, 20%) and a "Custom" option.
 * The selected tip option is visually highlighted based on the provided `tip` value.
 *
 * @param onPresetTipClick A callback invoked when a preset tip option ("None", "15%", or "20%") is selected.
 *                         It receives the corresponding [OrderTip] object.
 * @param onCustomTipClick A callback invoked when the "Custom" option is selected.
 * @param modifier The [Modifier] to be applied to the root [Column] of the component.
 * @param tip The currently selected [OrderTip]. This determines which chip is highlighted.
 *                 Defaults to [OrderTip.None].
 * @param colors The [TipSelectionRowColors] to be used for the component's elements. Defaults to [TipSelectionRowDefaults.colors].
 * @param spacerHeight The height of the spacer between the header text and the tip chips. Defaults to 4.dp.
 */
@Composable
fun TipSelectionRow(
    onPresetTipClick: (OrderTip) -> Unit,
    onCustomTipClick: () -> Unit,
    modifier: Modifier = Modifier,
    tip: OrderTip = OrderTip.None,
    colors: TipSelectionRowColors = TipSelectionRowDefaults.colors(),
    spacerHeight: Dp = 4.dp,
) {
    val defaultTipChips = listOf(
        TipChipLabelAndTip(tipLabel = stringResource(R.string.none), orderTip = OrderTip.None),
        TipChipLabelAndTip(
            tipLabel = stringResource(R.string.fifteen_percent),
            orderTip = OrderTip.FifteenPercent
        ),
        TipChipLabelAndTip(
            tipLabel = stringResource(R.string.twenty_percent),
            orderTip = OrderTip.TwentyPercent
        ),
    )

    // The fourth chip depends on the current tip. With a preset selected, it shows the generic
    // Custom label and carries a placeholder OrderTip.Custom(0). With a custom tip selected, it
    // carries that same tip so the equality check below highlights it. This when has no else
    // branch, so a new OrderTip variant must be handled here.
    val tipChips = when (tip) {
        OrderTip.None,
        OrderTip.FifteenPercent,
        OrderTip.TwentyPercent -> {
            defaultTipChips +
                    TipChipLabelAndTip(
                        tipLabel = stringResource(R.string.custom),
                        orderTip = OrderTip.Custom(0)
                    )
        }
        is OrderTip.Custom -> {
            // The amount is passed through centsToDollars before formatting, so the chip shows the
            // chosen custom amount in place of the Custom label.
            defaultTipChips +
                    TipChipLabelAndTip(
                        tipLabel = tip.amount.centsToDollars().dollarsUiFormat(),
                        orderTip = tip
                    )
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("tipSelectionContainer"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.add_a_tip).uppercase(Locale.ROOT),
            modifier = Modifier.semantics {
                // Marking the header as a heading lets screen reader users jump to this section.
                heading()
                testTag = "addTipHeader"
            },
            color = colors.headingText,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.labelMediumBold,
        )
        Spacer(Modifier.height(spacerHeight))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            tipChips.forEach { chip ->
                val isSelected = chip.orderTip == tip
                TipChipItem(
                    modifier = Modifier.testTag(
                        getChipTag(
                            chipGroupSharedPrefix = ComposeTestTags.TipSelection.Chip.TIP_CHIP_PREFIX.identifier,
                            uniqueChipTag = when(chip.orderTip) {
                                // Each chip gets a stable test tag built from a shared prefix and
                                // a per-variant postfix. All custom tips share one tag, whatever
                                // their amount.
                                OrderTip.None -> ComposeTestTags.TipSelection.Chip.TIP_DEFAULT.identifier
                                OrderTip.FifteenPercent -> ComposeTestTags.TipSelection.Chip.TIP_FIFTEEN_PERCENT.identifier
                                OrderTip.TwentyPercent -> ComposeTestTags.TipSelection.Chip.TIP_TWENTY_PERCENT.identifier
                                is OrderTip.Custom -> ComposeTestTags.TipSelection.Chip.TIP_CUSTOM.identifier
                            }
                        )
                    ),
                    label = chip.tipLabel,
                    tip = chip.orderTip,
                    selected = isSelected,
                    selectedBackground = colors.selectedChipBackground,
                    unselectedBackground = colors.unselectedChipBackground,
                    selectedText = colors.selectedChipText,
                    unselectedText = colors.unselectedChipText,
                    onTipClick = { clickedTip ->
                        if (clickedTip is OrderTip.Custom) {
                            onCustomTipClick()
                        } else {
                            onPresetTipClick(clickedTip)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Represents a single tip chip item in the [TipSelectionRow].
 *
 * @param label The text to display on the chip.
 * @param tip The [OrderTip] associated with this chip.
 * @param selected True if this chip represents the currently selected tip.
 * @param selectedBackground The background color for the chip when selected.
 * @param unselectedBackground The background color for the chip when not selected.
 * @param selectedText The text color for the chip when selected.
 * @param unselectedText The text color for the chip when not selected.
 * @param onTipClick Lambda invoked when the chip is clicked, passing the associated [OrderTip].
 * @param modifier The [Modifier] for this chip item.
 */
@Composable
private fun TipChipItem(
    label: String,
    tip: OrderTip,
    selected: Boolean,
    selectedBackground: Color,
    unselectedBackground: Color,
    selectedText: Color,
    unselectedText: Color,
    onTipClick: (OrderTip) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isCustomTipChip = tip is OrderTip.Custom
    // A selected preset chip is not clickable, so tapping it again does nothing. The custom chip
    // stays clickable even when selected, so the amount can be changed.
    val shouldMakeModifiable = isCustomTipChip || !selected
    // The accessibility click action reads "modify" only for the selected custom chip. Every other
    // clickable chip reads "select".
    val clickLabelText = if (isCustomTipChip && selected) {
        stringResource(R.string.modify)
    } else {
        stringResource(R.string.select)
    }

    // Clip comes before background so the fill follows the rounded corners. Padding comes first so
    // the spacing between chips stays outside the clickable, colored area.
    Box(
        modifier = modifier
            .padding(start = 4.dp, top = 8.dp, end = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (selected) selectedBackground else unselectedBackground
            )
            .addModifierIf(condition = shouldMakeModifiable) {
                Modifier.clickable(
                    onClickLabel = clickLabelText,
                    onClick = { onTipClick(tip) }
                )
            }
            .semantics(
                mergeDescendants = true,
            ) {
                // mergeDescendants makes the chip and its text a single accessibility node. The
                // selected state is reported whether or not the chip is clickable.
                this.selected = selected
            },
        contentAlignment = Alignment.Center,
    ) {
        // A selected custom chip announces its amount. An unselected one only announces that a
        // custom tip is available, since its placeholder amount is meaningless.
        val contentDescriptionText = when (tip) {
            OrderTip.None -> stringResource(R.string.no_tip)
            OrderTip.FifteenPercent,
            OrderTip.TwentyPercent -> stringResource(
                R.string.tip_content_description_format,
                label,
            )
            is OrderTip.Custom -> if (selected) {
                stringResource(
                    R.string.custom_tip_of_format,
                    tip.amount.centsToDollars().dollarsUiFormat()
                )
            } else {
                stringResource(R.string.custom_tip)
            }
        }
        Text(
            text = label,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .semantics {
                    contentDescription = contentDescriptionText
                },
            color = if (selected) selectedText else unselectedText,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.titleSmallBold,
        )
    }
}

/**
 * Preview for the [TipSelectionRow] composable.
 */
@Preview(showBackground = true)
@Composable
private fun TipSelectionRowPreview() {
    ScootersTheme {
        TipSelectionRow(
            onPresetTipClick = {},
            onCustomTipClick = {},
        )
    }
}

/**
 * Preview for the [TipChipItem] composable.
 */
@Preview(showBackground = true)
@Composable
private fun TipChipItemPreview() {
    ScootersTheme {
        val colors = TipSelectionRowDefaults.colors()
        TipChipItem(
            label = stringResource(R.string.fifteen_percent),
            tip = OrderTip.FifteenPercent,
            selected = true,
            selectedBackground = colors.selectedChipBackground,
            unselectedBackground = colors.unselectedChipBackground,
            selectedText = colors.selectedChipText,
            unselectedText = colors.unselectedChipText,
            onTipClick = {},
        )
    }
}

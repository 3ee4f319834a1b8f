/*
 * Renders the bottom of a cart screen. A notice line sits between dividers, followed by the
 * subtotal, tip, an optional rewards-discount row and a total-before-tax row, then an optional
 * rewards-applied banner and the continue-to-payment button. Every amount arrives as a
 * ready-formatted string in CartUiModel, so this code only chooses which rows appear and how they
 * are styled. The applied-rewards count, with null read as zero, controls the discount row, the
 * banner and the button's background together. Taps go back to the caller through the two
 * callbacks, and the caller also decides whether the button is enabled.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf

/**
 * The String taken by onContinueToPaymentClick is never built here; the callback is passed
 * unchanged to ContinueToPaymentButton, which supplies the value.
 */
@Composable
fun CartFooter(
    uiModel: CartUiModel,
    continueToPaymentButtonEnabled: Boolean,
    onRewardsAppliedClick: () -> Unit,
    onContinueToPaymentClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null count is treated as zero, so a missing count hides the rewards row and banner exactly
    // as having no rewards does.
    val appliedRewards: Int = uiModel.appliedRewardsCount ?: 0
    // For example, a count of 2 gives true and shows the banner with 2, while 0, a negative count
    // or null gives false.
    val hasRewardsApplied: Boolean = appliedRewards > 0

    // The outer column stacks the totals block, a 24dp gap, the optional banner and the button;
    // the "cartFooter" tag lets UI tests find the footer as a whole.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("cartFooter"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This first divider has no horizontal padding, so it runs edge to edge while the text
            // below is inset by the content margin.
            HorizontalDivider(
                color = ScootersTheme.colorScheme.backgroundVariant
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.mobile_order_text),
                modifier = Modifier.padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
                color = ScootersTheme.colorScheme.onBackground,
                style = ScootersTheme.typography.bodySmallBold
            )

            // The 16dp vertical padding leaves space on both sides of this divider, so the
            // subtotal row below needs no spacer of its own.
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = 16.dp
                ),
                color = ScootersTheme.colorScheme.backgroundVariant
            )

            // In each amount row the label has weight 1f, so it takes the free space on its line
            // and pushes the amount to the end; merging descendants makes accessibility services
            // read label and amount as one item.
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.subtotal),
                    modifier = Modifier
                        .weight(1f),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.titleMediumRegular
                )
                // The subtotal, tip and total amounts carry test tags from ComposeTestTags so
                // tests can check the shown strings.
                Text(
                    text = uiModel.subtotal,
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.SUBTOTAL.identifier),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.titleMediumRegular
                )
            }

            // The tip row has no top padding, so it sits directly under the subtotal row.
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.tip),
                    modifier = Modifier
                        .weight(1f),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.titleMediumRegular
                )
                Text(
                    text = uiModel.tipAmount,
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.TIP.identifier),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.titleMediumRegular
                )
            }

            // Both conditions must hold: with a positive count but a null discount, this row is
            // hidden while the banner below still shows. The null check also lets
            // totalRewardsDiscount be passed as non-null text.
            if (hasRewardsApplied && uiModel.totalRewardsDiscount != null) {
                FlowRow(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                        )
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The onSecondaryContainer color sets the rewards row apart from the subtotal
                    // and tip rows, which use onSurfaceSecondary.
                    Text(
                        text = stringResource(R.string.rewards),
                        modifier = Modifier
                            .weight(1f),
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        style = ScootersTheme.typography.titleMediumRegular
                    )
                    Text(
                        text = uiModel.totalRewardsDiscount,
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        style = ScootersTheme.typography.titleMediumRegular
                    )
                }
            }

            // The 16dp top padding separates the total from the rows above, and the headline bold
            // style makes it the most prominent figure.
            FlowRow(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.total_before_tax),
                    modifier = Modifier
                        .weight(1f),
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.headlineMediumBold
                )
                Text(
                    text = uiModel.total,
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.TOTAL.identifier),
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.headlineMediumBold
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The banner uses the same positive-count test as the discount row but does not need the
        // discount string, and tapping it calls onRewardsAppliedClick.
        if (hasRewardsApplied) {
            RewardsAppliedBanner(
                rewardsAppliedCount = appliedRewards,
                onClick = onRewardsAppliedClick,
            )
        }

        // The enabled flag and the click callback are passed through unchanged, so this composable
        // adds no payment logic of its own.
        ContinueToPaymentButton(
            enabled = continueToPaymentButtonEnabled,
            onClick = onContinueToPaymentClick,
            // The button gets a surface background only while the rewards banner is shown
            modifier = Modifier.addModifierIf(hasRewardsApplied) {
                Modifier.background(color = ScootersTheme.colorScheme.surface)
            }
        )
    }
}

@Composable
private fun CartFooterPreview() {
    ScootersTheme {
    }
}

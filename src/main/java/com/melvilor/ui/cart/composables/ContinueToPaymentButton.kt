/*
 * Shows a full-width primary button with theme margins for moving on from the cart. The localized
 * continue string is both the button text and the label handed to the caller's onClick for
 * analytics. A test tag lets UI tests find the button, and a light/dark preview shows it inside
 * the theme.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
public fun ContinueToPaymentButton(
    enabled: Boolean,
    onClick: (analyticsEventLabel: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once per composition, so the shown text and the reported label always match.
    val continueText = stringResource(id = R.string.continue_text)

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 12.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 24.dp
            ),
    ) {
        // Disabled state comes only from the enabled parameter.
        PrimaryButton(
            onClick = { onClick(continueText) },
            text = continueText,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Cart.Button.CONTINUE.identifier),
            enabled = enabled
        )
    }
}

@PreviewLightDark
@Composable
private fun ContinueToPaymentButtonPreview() {
    ScootersTheme {
        // The preview's click lambda ignores the label.
        ContinueToPaymentButton(enabled = true, onClick = {})
    }
}

/*
 * Shows the cart's empty state: a decorative icon, a centered title and description, and a button
 * that opens the menu. The composable keeps no state of its own. Its only action is a tap on the
 * button, which it hands to the caller through onViewMenuClick. Test tags on the title, the
 * description and the button let UI tests find each one.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersPreviews
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier comes first in the chain, so whatever it adds is applied before the
 * full-size, scroll and padding settings below.
 */
@Composable
fun EmptyCart(onViewMenuClick: () -> Unit, modifier: Modifier = Modifier) {
    // Because of the vertical scroll, the content can still be reached when it is taller than the
    // screen, for example with large font settings. The bottom padding comes from the theme's
    // dimensions, while the other sides use fixed values.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = 60.dp,
                top = 32.dp,
                end = 60.dp,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative, so screen readers skip it and
        // read only the merged text below.
        Icon(
            painter = painterResource(id = R.drawable.ic_empty_cart_coffee),
            tint = ScootersTheme.colorScheme.primary,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Title and description are read together as one accessibility node
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.your_cart_is_empty),
                modifier = Modifier
                    .testTag(ComposeTestTags.Cart.EmptyView.TITLE.identifier),
                color = ScootersTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.headlineMediumBold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.empty_cart_description),
                modifier = Modifier
                    .testTag(ComposeTestTags.Cart.EmptyView.DESCRIPTION.identifier),
                color = ScootersTheme.colorScheme.onBackgroundSecondary,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.bodyLargeRegular,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The click lambda is passed on unchanged, so the caller decides where the menu button
        // leads.
        PrimaryButton(
            onClick = onViewMenuClick,
            text = stringResource(id = R.string.view_menu),
            modifier = Modifier.testTag(ComposeTestTags.Cart.EmptyView.MENU_BUTTON.identifier),
            size = ButtonSize.MEDIUM,
        )
    }
}

/**
 * The preview wraps the screen in ScootersTheme because EmptyCart reads its colors, typography and
 * dimensions. The click handler is an empty lambda.
 */
@Composable
@ScootersPreviews
private fun EmptyCartPreview() {
    ScootersTheme {
        EmptyCart(onViewMenuClick = {})
    }
}

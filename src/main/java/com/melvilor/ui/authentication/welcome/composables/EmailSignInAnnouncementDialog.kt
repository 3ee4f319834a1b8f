/*
 * Draws a rounded card announcing email sign-in: a close button, an illustration, a title, a
 * description and a call-to-action button, stacked and centered in a scrollable column. The caller
 * supplies both callbacks and decides what dismissing or accepting does. Apart from the remembered
 * scroll position, the composable keeps no state.
 */
package com.melvilor.ui.authentication.welcome.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeTitleLargeBold

/**
 * The caller's modifier is applied only to the outer Box, so the caller controls the card's size
 * and placement, while the inner elements start from fresh modifiers.
 */
@Composable
fun EmailSignInAnnouncementDialog(
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passing the 16dp rounded shape to background only shapes the painted fill; it does not clip
    // the children to the rounded corners.
    Box(
        modifier
            .background(ScootersTheme.colorScheme.surface, RoundedCornerShape(16.dp)),
    ) {
        // verticalScroll lets the content scroll when the card is shorter than its children, for
        // example on small screens or with large font scales. clipToBounds comes first so scrolled
        // content is not drawn outside the column.
        Column(
            modifier = Modifier
                .clipToBounds()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The full-width Box gives the close button its own row, so align(TopEnd) can pin it
            // to the right edge while the rest of the column stays centered.
            Box(
                Modifier.fillMaxWidth(),
            ) {
                IconButton(
                    onClick = onDismiss,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp, bottom = 0.dp, start = 8.dp),
                ) {
                    // The close icon has a localized content description, so accessibility
                    // services can announce it.
                    Icon(
                        Icons.Default.Close,
                        stringResource(R.string.close),
                        Modifier.size(24.dp),
                        ScootersTheme.colorScheme.onSurface,
                    )
                }
            }
            // The image is decorative (null description). Inside a vertically scrolling column the
            // height constraint is unbounded, so only the width part of fillMaxSize(0.7f) applies:
            // a 320dp-wide card gives the image at most 224dp of width.
            Image(
                painter = painterResource(R.drawable.ic_onboarding),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.7f),
            )
            // The shared title style is copied with centered alignment, so only this text changes.
            // Both text blocks use the same horizontal margin as the button below.
            Text(
                text = stringResource(R.string.passwordless_title),
                modifier = Modifier.padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    end = Dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    bottom = 0.dp,
                ),
                style = figtreeTitleLargeBold.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = stringResource(R.string.passwordless_description),
                modifier = Modifier.padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    end = Dimensions.contentMarginHorizontalDefault,
                    top = 12.dp,
                    bottom = 0.dp,
                ),
                style = figtreeBodyMediumRegular.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            // The 32dp bottom padding is the only spacing between the button and the card's bottom
            // edge. The colors override the button's defaults with the theme's secondary container
            // and background-colored content.
            PrimaryButton(
                onClick = onButtonClick,
                stringResource(R.string.lets_go),
                Modifier.padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    end = Dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    bottom = 32.dp,
                ),
                size = ButtonSize.MEDIUM,
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.secondary),
                    contentColor = ScootersTheme.colorScheme.background,
                ),
            )
        }
    }
}

/**
 * Renders the card inside ScootersTheme with no-op callbacks, so the theme colors and styles
 * resolve in the preview.
 */
@Preview
@Composable
private fun EmailSignInAnnouncementDialogPreview() {
    ScootersTheme {
        EmailSignInAnnouncementDialog(onDismiss = {}, onButtonClick = {})
    }
}

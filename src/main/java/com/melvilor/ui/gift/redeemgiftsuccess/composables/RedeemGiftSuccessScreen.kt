/*
 * Renders the confirmation screen shown after a gift is redeemed. It shows a close button, a
 * centred success block and a full-width action button. The screen holds no state. Both callbacks
 * go straight to their buttons, and the balance is shown exactly as the caller formats it. Test
 * tags on the close button, the success block, the balance text and the action button let UI tests
 * find each one.
 */
package com.melvilor.ui.gift.redeemgiftsuccess.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumBold
import com.melvilor.ui.common.composables.theme.figtreeLabelMediumBold
import com.melvilor.ui.common.composables.theme.figtreeTitleMediumRegular
import com.melvilor.utils.safeDrawingPaddingVertical

/**
 * The caller's modifier is applied first, so its size or padding constraints wrap everything that
 * fillMaxSize, background and inset padding add inside it.
 */
@Composable
fun RedeemGiftSuccessScreen(
    giftBalance: String,
    onCloseClick: () -> Unit,
    onViewFundsCreditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the vertical inset padding, so the surface colour fills the
    // whole area, including the padded strip behind the system bars.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .safeDrawingPaddingVertical(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list whatever height is left after the button and spacer are
        // measured. If the content needs more room, for example on a short screen or with large
        // font scaling, it scrolls while the button stays in place.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
        ) {
            item {
                // The 48dp minimum width keeps the close button's touch target from shrinking
                // below that size, whatever the icon's own size is.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .padding(8.dp)
                        .defaultMinSize(minWidth = 48.dp)
                        .testTag(ComposeTestTags.ScootersTopAppBar.Button.CLOSE.identifier),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                    )
                }
            }
            item {
                // focusable() together with merged semantics makes this block a single stop for
                // screen readers. The checkmark, label, balance and message are read together
                // rather than one by one.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 80.dp)
                        .focusable()
                        // Read the whole success block as a single accessibility node
                        .semantics(mergeDescendants = true) { }
                        .testTag(ComposeTestTags.GiftCard.SuccessScreen.SUCCESS_TEXT.identifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription marks the checkmark as decorative, so it adds
                    // nothing to the merged announcement.
                    Image(
                        painter = painterResource(R.drawable.ic_checkmark_secondary),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                    )

                    // Kotlin's uppercase() is locale-invariant, so the translated label is
                    // uppercased the same way whatever the device locale is.
                    Text(
                        text = stringResource(R.string.success).uppercase(),
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = figtreeLabelMediumBold.copy(
                            color = ScootersTheme.colorScheme.secondary,
                            textAlign = TextAlign.Center,
                        ),
                    )

                    // The balance has its own test tag, separate from the block's, so tests can
                    // check the converted amount on its own.
                    Text(
                        text = giftBalance,
                        modifier = Modifier.testTag(
                            ComposeTestTags.GiftCard.SuccessScreen.GIFT_CARD_CONVERTED_TEXT.identifier,
                        ),
                        style = figtreeDisplayMediumBold.copy(
                            color = ScootersTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                        ),
                    )


                    Text(
                        text = stringResource(R.string.added_to_account),
                        modifier = Modifier.padding(vertical = 2.dp),
                        style = figtreeTitleMediumRegular.copy(
                            color = ScootersTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }

            }
        }

        // The button sits outside the LazyColumn, so scrolling the content never moves it off
        // screen.
        PrimaryButton(
            text = stringResource(R.string.view_funds_and_credits),
            onClick = onViewFundsCreditClick,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .testTag(ComposeTestTags.GiftCard.SuccessScreen.VIEW_FUNDS_AND_CREDITS_BUTTON.identifier),
            size = ButtonSize.LARGE,
        )
        // This Spacer has no size of its own, only 16dp padding on every side. That makes it 32dp
        // tall, leaving a 32dp gap under the button.
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun RedeemGiftSuccessScreenPreview() {
    // The theme wrapper is needed because the screen reads ScootersTheme.colorScheme for its
    // colours.
    ScootersTheme {
        RedeemGiftSuccessScreen(
            giftBalance = "$99.99",
            onCloseClick = {},
            onViewFundsCreditClick = {},
        )
    }
}

/*
 * Shows the gift screen to a signed-out user: a decorative illustration, a title, a centred
 * description and a sign-in button, stacked top-down in one centred column. The only input is the
 * click callback, which goes straight to the button, so the caller decides what signing in does.
 */
package com.melvilor.ui.gift.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeRegular
import com.melvilor.ui.common.composables.theme.figtreeDisplaySmallBold

/**
 * Takes the whole available area. Children stack from the top in source order, each centred
 * horizontally. With the default onClick, tapping the button does nothing.
 */
@Composable
public fun GiftGuestScreen(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
  Column(
    modifier = modifier.fillMaxWidth().fillMaxHeight()
      .background(ScootersTheme.colorScheme.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Placed first, so the illustration sits above the text.
    GiftGuestScreenBackground()

    // Each text and the button carry a test tag so UI tests can find them without relying on
    // localised strings.
    Text(
      text = stringResource(R.string.share_the_love),
      modifier = Modifier
        .padding(top = 70.dp, bottom = 32.dp)
        .testTag(ComposeTestTags.Gift.GuestScreen.GUEST_TITLE.identifier),
      style = figtreeDisplaySmallBold.copy(
        color = ScootersTheme.colorScheme.onBackground,
      ),
    )

    // The 56dp side padding narrows the text column, and centre alignment balances the wrapped
    // lines.
    Text(
      text = stringResource(R.string.gift_guest_description),
      modifier = Modifier
        .padding(start = 56.dp, end = 56.dp, bottom = 40.dp, top = 0.dp)
        .testTag(ComposeTestTags.Gift.GuestScreen.GUEST_DESCRIPTION.identifier),
      style = figtreeBodyLargeRegular.copy(
        color = ScootersTheme.colorScheme.onBackgroundSecondary,
        textAlign = TextAlign.Center,
      ),
    )

    // The caller's onClick is passed through unchanged.
    PrimaryButton(
      onClick,
      stringResource(id = R.string.sign_in),
      Modifier
        .testTag(ComposeTestTags.Gift.GuestScreen.SIGN_IN.identifier),
      size = ButtonSize.MEDIUM,
    )

    // Leaves 16dp of space under the button.
    Spacer(modifier = Modifier.height(16.dp))
  }
}

/**
 * Draws the squiggle pattern at 10% opacity behind a gift-card image that is centred and set to
 * 60% of the available width.
 */
@Composable
public fun GiftGuestScreenBackground(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .background(ScootersTheme.colorScheme.background)
      .paint(painterResource(id = R.drawable.squiggles), alpha = 0.1f),
  ) {
    // The null content description marks the image as decorative, so accessibility services skip
    // it.
    Image(
      painter = painterResource(id = R.drawable.gift_card_guest),
      contentDescription = null,
      modifier = Modifier.align(Alignment.Center)
        .fillMaxWidth(0.6f),
    )
  }
}

@Preview
@Composable
private fun PreviewGuestScreen() {
  // The screen reads colours from ScootersTheme.colorScheme, so the preview wraps it in
  // ScootersTheme.
  ScootersTheme {
    GiftGuestScreen()
  }
}

/*
 * Shows the confirmation screen that follows a password-reset email: a back button, a check image,
 * a title, an explanatory message, a tappable line for trying another address and a sign-in
 * button. It collects a signed-in flag from a Hilt-provided view model. When that flag is true it
 * calls onUserSignedIn from an effect and draws nothing. Every user action goes straight to a
 * caller-supplied callback, so all navigation is decided outside this composable. Test tags from
 * Auth mark the back button, title, retry text and sign-in button so UI tests can find them.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.ui.authentication.resetpasswordsuccess.ResetPasswordSuccessViewModel
import com.melvilor.ui.common.ComposeTestTags.Auth
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeRegular
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumBold
import com.melvilor.ui.common.composables.theme.figtreeTitleSmallRegular
import com.melvilor.utils.safeDrawingPaddingVertical

@Composable
fun ResetPasswordEmailSentScreen(
    onBackClick: () -> Unit,
    onTryAnotherEmailClick: () -> Unit,
    onSignInClick: () -> Unit,
    onUserSignedIn: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ResetPasswordSuccessViewModel = hiltViewModel()
) {
    // The flag is compared with == true, so false, or null if the flow's type allows it, lets the
    // screen draw.
    val isUserSignedIn by viewModel.isUserSignedIn.collectAsStateWithLifecycle()
    // A signed-in user leaves this screen without it being drawn
    if (isUserSignedIn == true) {
        // This runs as an effect, so it fires once while the flag stays true rather than on each
        // recomposition.
        LaunchedEffect(Unit) {
            onUserSignedIn()
        }
        // Returning here keeps the column out of composition; the effect above stays composed only
        // while this branch is taken.
        return
    }
    // Vertical scrolling keeps the content reachable on short screens, and the safe-drawing
    // padding keeps it clear of the system bars at the top and bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ScootersTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .safeDrawingPaddingVertical(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before the minimum size, so the 8dp margin sits outside the 48dp-wide
        // touch area.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(8.dp)
                .defaultMinSize(minWidth = 48.dp)
                .testTag(Auth.Button.BACK.identifier)
        ) {
            ComposableSingletonsResetPasswordSuccessScreenKt.`lambda$442117713`()
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(225.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_circle_check_secondary),
                contentDescription = null
            )
        }
        Text(
            text = stringResource(R.string.email_sent),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(Auth.Text.RESET_EMAIL_SENT_TITLE.identifier),
            style = figtreeDisplayMediumBold.copy(
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
        )
        // Because this text does not fill the width, its own CenterHorizontally alignment
        // overrides the column's Start alignment to center it.
        Text(
            text = stringResource(R.string.reset_password_sent),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 16.dp
                )
                .align(Alignment.CenterHorizontally),
            style = figtreeBodyLargeRegular.copy(
                color = ScootersTheme.colorScheme.onSurfaceSecondary,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.weight(1f))
        // The two parts are appended with no separator, so any space between the question and the
        // link text has to come from the string resources. Only the second part uses the primary
        // color, which makes it read as the link.
        val tryAnotherEmailAnnotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ScootersTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium
                )
            ) { append(stringResource(R.string.did_not_receive_email)) }
            withStyle(
                style = SpanStyle(
                    color = ScootersTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(stringResource(R.string.try_another_email_address))
            }
        }
        // The whole line is clickable, not just the primary-colored part. Because padding is
        // applied before clickable, the horizontal margins fall outside the touch area.
        Text(
            text = tryAnotherEmailAnnotatedString,
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .fillMaxWidth()
                .clickable { onTryAnotherEmailClick() }
                .testTag(Auth.Text.TRY_ANOTHER_EMAIL.identifier),
            style = figtreeTitleSmallRegular.copy(
                textAlign = TextAlign.Center
            )
        )
        // Horizontal padding is applied before fillMaxWidth, so the button spans the width minus
        // the theme's content margins, with 32dp of space above and below it.
        PrimaryButton(
            onClick = onSignInClick,
            text = stringResource(R.string.sign_in),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 32.dp
                )
                .fillMaxWidth()
                .testTag(Auth.Button.RESET_PASSWORD_SIGN_IN.identifier),
            size = ButtonSize.LARGE
        )
    }
}

/**
 * The preview passes no-op callbacks for all four actions. It wraps the screen in ScootersTheme,
 * which supplies the colorScheme and dimensions the screen reads.
 */
@Preview
@Composable
private fun ResetPasswordEmailSentScreenPreview() {
    ScootersTheme {
        Surface {
            ResetPasswordEmailSentScreen({}, {}, {}, {})
        }
    }
}

/*
 * Shows the screen seen after an email link is sent for sign-in or account creation, and leaves it
 * as soon as the view model reports the user signed in. EmailSentScreen reads that sign-in flag
 * first. Only while the flag is not true does it lay out a scrolling column: back button, confetti
 * behind a check image, title, EmailSentLabel, open-email button, having-trouble text,
 * DividerWithText and a password sign-in button. EmailSentLabel picks its instruction wording from
 * the AuthFlowFrom case passed in. Every tap goes straight out through a callback parameter; the
 * screen keeps no state beyond the collected flag and its scroll position.
 */
package com.melvilor.ui.authentication.emailsent.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melvilor.R
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.ui.authentication.emailsent.EmailSentViewModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeRegular
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumBold
import com.melvilor.ui.common.composables.theme.figtreeTitleMediumRegular
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * Composable entry point for the screen. The seven leading parameters come from the caller, and
 * userEmail is shown verbatim in the label. viewModel defaults to the instance Hilt provides for
 * the current owner, so callers normally leave it unset.
 */
@Composable
fun EmailSentScreen(
    onBackClick: () -> Unit,
    onOpenEmailAppClick: () -> Unit,
    onUserSignedIn: () -> Unit,
    userEmail: String,
    onHavingTroubleClick: () -> Unit,
    authFlowFrom: AuthFlowFrom,
    onSignInWithPasswordClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EmailSentViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes on each new value. Because the check below compares with true, any other value
    // falls through to the full layout, including null if the flow's type allows it.
    val isUserSignedIn by viewModel.isUserSignedIn.collectAsStateWithLifecycle()
    // Once signed in, hand off and draw nothing
    if (isUserSignedIn == true) {
        // Called from an effect, so it runs once while the value stays true.
        LaunchedEffect(Unit) { onUserSignedIn() }
        return
    }
    // Modifier order matters here. The background is applied before verticalScroll, so it covers
    // the whole viewport rather than only the scrolled content. navigationBarsPadding comes after
    // the scroll, so the bottom inset becomes part of the scrollable content.
    Column(
        modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
    ) {
        // defaultMinSize keeps the tap target at least 48dp wide even if the icon is narrower. The
        // test tag lets UI tests find this button.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .safeDrawingPaddingTop()
                .padding(8.dp)
                .defaultMinSize(
                    minWidth = 48.dp
                )
                .testTag(ComposeTestTags.Auth.Button.BACK.identifier)
        ) {
            closeIcon()
        }
        // Box draws its children in order, so the check image declared second sits on top of the
        // confetti. Both are centred in the fixed 225dp-high area.
        Box(
            Modifier
                .fillMaxWidth()
                .height(225.dp), contentAlignment = Alignment.Center
        ) {
            // ConfettiAnimation is scaled 2x at draw time, so it can spill past this 225dp box
            // without changing the layout.
            ConfettiAnimation()
            Image(
                painter = painterResource(id = R.drawable.ic_circle_check_secondary),
                contentDescription = null
            )
        }
        Text(
            text = stringResource(id = R.string.check_your_inbox),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                )
                .testTag(ComposeTestTags.Auth.Text.CHECK_INBOX_TITLE.identifier),
            style = figtreeDisplayMediumBold.copy(
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
        )
        // align comes from the enclosing Column's scope and centres the label horizontally. The
        // label's own text is centred as well.
        EmailSentLabel(
            userEmail = userEmail,
            authFlowFrom = authFlowFrom,
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                )
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            onClick = onOpenEmailAppClick,
            text = stringResource(R.string.open_email_app),
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            size = ButtonSize.LARGE
        )

        // Holds a single plain append with no spans, so the result carries the resource string
        // unstyled.
        val havingTroubleText = buildAnnotatedString {
            append(stringResource(id = R.string.having_trouble))
        }

        // clickable is placed after both paddings, so only the padded-in full-width area reacts to
        // taps, not the 24dp bottom margin.
        Text(
            text = havingTroubleText,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Button.HAVING_TROUBLE.identifier)
                .clickable { onHavingTroubleClick() },
            style = figtreeBodyMediumBold.copy(
                color = ScootersTheme.colorScheme.textTertiary,
                textAlign = TextAlign.Center
            )
        )

        DividerWithText()
        // The 1dp border uses the primary colour. contentPadding gives 40dp horizontal and 15dp
        // vertical space around signInPasswordButtonContent.
        OutlinedButton(
            onClick = onSignInWithPasswordClick,
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Button.SIGN_IN_WITH_PASSWORD.identifier),
            border = BorderStroke(width = 1.dp, color = ScootersTheme.colorScheme.primary),
            contentPadding = PaddingValues(horizontal = 40.dp, vertical = 15.dp)
        ) { signInPasswordButtonContent() }
    }
}

/**
 * Builds two centred text blocks: a sentence naming the address the email went to, and
 * instructions whose wording depends on authFlowFrom.
 */
@Composable
fun EmailSentLabel(
    userEmail: String,
    authFlowFrom: AuthFlowFrom,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val emailText = buildAnnotatedString {
            withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                append(stringResource(id = R.string.we_sent_an_email_to))
                // The newline sits inside the first span, so the email always starts on its own
                // line.
                appendLine()
            }
            withStyle(
                SpanStyle(
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(userEmail)
            }
            withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                append(".")
            }
        }
        Text(
            text = emailText,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag(ComposeTestTags.Auth.Text.EMAIL_DESCRIPTION.identifier),
            style = figtreeBodyLargeRegular.copy(textAlign = TextAlign.Center),
        )

        // As an expression, this when must cover every AuthFlowFrom subtype. Adding a new subtype
        // therefore needs a branch here before the code compiles.
        val instructionText = when (authFlowFrom) {
            is AuthFlowFrom.SignIn -> buildAnnotatedString {
                withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                    append(stringResource(id = R.string.use_the_email_link_sign_in_1))
                }
                withStyle(
                    SpanStyle(
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append(stringResource(id = R.string.use_the_email_link_sign_in_2))
                }
                withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                    append(stringResource(id = R.string.use_the_email_link_sign_in_3))
                }
            }

            is AuthFlowFrom.CreateAccount -> buildAnnotatedString {
                withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                    append(stringResource(id = R.string.just_tap_the))
                }
                withStyle(
                    SpanStyle(
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append(stringResource(id = R.string.one_time))
                }
                withStyle(SpanStyle(color = ScootersTheme.colorScheme.onSurfaceSecondary)) {
                    append(stringResource(id = R.string.link_in_email))
                }
            }
        }

        // Unlike the email text above, this block has no test tag or bottom padding.
        Text(text = instructionText, style = figtreeBodyLargeRegular.copy(textAlign = TextAlign.Center))
    }
}

/**
 * Loads the Lottie composition from a raw resource and loops it forever once it is ready.
 * rememberLottieComposition keeps the loaded result across recompositions.
 */
@Composable
fun ConfettiAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.confetti_animation)
    )
    // Crop fills the given bounds while keeping the aspect ratio, trimming overflow. scale(2f)
    // then doubles the drawn size around the centre.
    LottieAnimation(
        composition = composition,
        modifier = modifier.scale(2f),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop
    )
}

/**
 * Draws a horizontal rule, centred "or" text, and another rule, all inset 24dp on each side.
 */
@Composable
fun DividerWithText(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers use weight(1f), so they split whatever width remains after the text and
        // its 32dp side padding equally.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .width(IntrinsicSize.Max),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.surfaceVariant
        )
        Text(
            text = stringResource(id = R.string.or),
            modifier = Modifier.padding(horizontal = 32.dp),
            style = figtreeTitleMediumRegular.copy(color = ScootersTheme.colorScheme.onSurfaceSecondary)
        )
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .width(IntrinsicSize.Max),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.surfaceVariant
        )
    }
}

/**
 * The arguments map positionally to onBackClick, onOpenEmailAppClick, onUserSignedIn, userEmail,
 * onHavingTroubleClick, authFlowFrom and onSignInWithPasswordClick. All callbacks are no-ops.
 */
@Preview
@Composable
private fun EmailSentScreenFromSignInWithPasswordPreview() {
    ScootersTheme {
        EmailSentScreen(
            {},
            {},
            {},
            "test@example.com",
            {},
            AuthFlowFrom.SignIn,
            {}
        )
    }
}

/**
 * Passes the same arguments as the preview above, including AuthFlowFrom.SignIn.
 */
@Preview
@Composable
private fun EmailSentScreenFromSignInWithoutPasswordPreview() {
    ScootersTheme {
        EmailSentScreen(
            {},
            {},
            {},
            "test@example.com",
            {},
            AuthFlowFrom.SignIn,
            {}
        )
    }
}

/**
 * Renders the CreateAccount case, so the label shows the create-account instruction strings.
 */
@Preview
@Composable
private fun EmailSentScreenFromCreateAccountWithPasswordPreview() {
    ScootersTheme {
        EmailSentScreen(
            {},
            {},
            {},
            "test@example.com",
            {},
            AuthFlowFrom.CreateAccount,
            {}
        )
    }
}

/**
 * Passes the same arguments as the CreateAccount preview above.
 */
@Preview
@Composable
private fun EmailSentScreenFromCreateAccountWithoutPasswordPreview() {
    ScootersTheme {
        EmailSentScreen(
            {},
            {},
            {},
            "test@example.com",
            {},
            AuthFlowFrom.CreateAccount,
            {}
        )
    }
}

/*
 * Renders the rewards screen for a user who is not signed in: a top app bar titled from a string
 * resource above a scrollable, centered column holding an illustration, a header with a
 * mixed-weight description, and a sign-in button. The screen holds no state of its own. The only
 * way out is the onSignInClick callback, which the caller supplies, so navigation or auth handling
 * lives outside this function. Every visible text comes from string resources, so wording changes
 * belong in resources rather than here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.appendSpace

@Composable
fun RewardsGuestContent(
    onSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Builds one styled string from five separate resources, joined with appendSpace between each
    // piece, so translators can reorder or reword each part while the emphasis stays on the same
    // fragments. The order of the appends is the reading order of the sentence.
    val description =
        buildAnnotatedString {
            append(stringResource(R.string.sign_in_or_create_an_account))
            appendSpace()
            // Only the smiles fragment and the free-drinks fragment get the bold SpanStyle; the
            // surrounding pieces inherit the Text's bodyMediumRegular style.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(stringResource(R.string.smiles)) }
            appendSpace()
            append(stringResource(R.string.towards))
            appendSpace()
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(stringResource(R.string.free_drinks_treats_and_more)) }
            appendSpace()
            append(stringResource(R.string.be_part_of_our_community))
        }

    // The app bar sits outside the scrolling column, so it stays fixed while the content below it
    // scrolls.
    Column(modifier = modifier.fillMaxSize()) {
        ExpansiveTopAppBar(title = stringResource(R.string.rewards))
        // The padding is applied after verticalScroll, so the margins sit inside the scrolled
        // content and move with it instead of framing the viewport.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        top = 24.dp,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services treat the illustration as
            // decorative and skip it.
            Image(
                painter = painterResource(id = R.drawable.rewards_guest),
                contentDescription = null,
                modifier = Modifier.testTag("rewardsGuestImage"),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // mergeDescendants makes the header and description one accessibility node, read
            // together in a single focus step.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.semantics(mergeDescendants = true) {},
            ) {
                Text(
                    text = stringResource(R.string.serious_smiles),
                    style = ScootersTheme.typography.displaySmallBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("rewardsGuestHeader"),
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = description,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    color = ScootersTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("rewardsGuestDescription"),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The testTag values on this button and the elements above are the hooks UI tests use
            // to find them, so renaming a tag breaks those lookups.
            PrimaryButton(
                text = stringResource(R.string.sign_in),
                onClick = onSignInClick,
                size = ButtonSize.MEDIUM,
                modifier = Modifier.testTag("rewardsSignInButton"),
            )
        }
    }
}

@Preview
@Composable
private fun RewardsGuestContentPreview() {
    // The theme wrapper is required because the content reads ScootersTheme dimensions, typography
    // and colors.
    ScootersTheme {
        RewardsGuestContent(
            onSignInClick = { },
        )
    }
}

/*
 * Renders the home screen's hero greeting in one of two layouts. A signed-in user with a known
 * first name sees an uppercased time-of-day label above their name, and the name carries a
 * theme-dependent shadow. Everyone else sees a welcome headline and a tagline. A preview shows
 * both layouts.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.utils.applyShadow

@Composable
fun HomeHeroGreeting(
    timelyGreeting: Pair<Int, String?>,
    isSignedIn: Boolean,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    val appliedAppTheme = LocalAppliedAppTheme.current
    // The pair holds a string resource id for the time-of-day label and a nullable first name, for
    // example good_morning_format paired with a name.
    val (timeOfDayResId, firstName) = timelyGreeting

    // The personal greeting needs both a signed-in user and a known first name.
    val showName = isSignedIn && firstName != null

    // Merging descendants lets accessibility services read the stacked texts as a single node.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each branch uses its own test tags, so UI tests can tell which layout was drawn.
        if (showName) {
            Text(
                text = stringResource(timeOfDayResId).uppercase(),
                color = textColor,
                modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.AUTH_TIME_OF_DAY_TEXT.identifier),
                style = ScootersTheme.typography.labelLargeRegular,
            )
            Spacer(modifier = Modifier.height(1.dp))
            // The showName check already ensures firstName is non-null here, so the empty-string
            // fallback is not reached.
            Text(
                text = firstName ?: "",
                color = textColor,
                modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.AUTH_FIRST_NAME_TEXT.identifier),
                style = ScootersTheme.typography.displayLargeBold
                    .applyShadow(appliedAppTheme),
            )
        } else {
            // This branch also covers a signed-in user whose first name is null.
            Text(
                text = stringResource(R.string.welcome_to_scooters),
                color = textColor,
                modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.GUEST_WELCOME_TEXT.identifier),
                style = ScootersTheme.typography.displayLargeBold,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.start_earning_smiles_today),
                color = textColor,
                modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.GUEST_EARN_SMILES_TEXT.identifier),
                style = ScootersTheme.typography.labelLargeRegular,
            )
        }
    }
}

/**
 * The boolean provider renders one preview per supplied value; when it is false, the sample name
 * is ignored and the guest text shows.
 */
@Preview
@Composable
private fun HomeHeroGreetingLoggedInPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSignedIn: Boolean,
) {
    ScootersTheme {
        HomeHeroGreeting(
            timelyGreeting = R.string.good_morning_format to "Scooty McScootFace",
            isSignedIn = isSignedIn,
            textColor = ScootersTheme.colorScheme.onPrimary,
        )
    }
}

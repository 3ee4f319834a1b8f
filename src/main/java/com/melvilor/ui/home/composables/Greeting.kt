/*
 * Renders the home screen's two-line greeting: an uppercase greeting label looked up from a string
 * resource id, and under it the user's name or a guest text. Colors come from the given app theme
 * through helper functions, and text styles come from ScootersTheme typography.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.getHomeGreetingTextColorRes
import com.melvilor.utils.getHomeNameTextColorRes

import kotlin.Pair

/**
 * The first value of timelyGreeting must be a valid string resource id. A null second value means
 * no name is known.
 */
@Composable
fun Greeting(
    appTheme: AppTheme,
    timelyGreeting: Pair<Int, String?>,
    modifier: Modifier = Modifier
) {
    val name = timelyGreeting.second
    // Merging descendants makes accessibility services read both texts as one node.
    Column(
        modifier
            .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() is locale-independent, so "Good morning" becomes "GOOD MORNING" the
        // same way in every locale.
        Text(
            text = stringResource(timelyGreeting.first).uppercase(),
            modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.GREETING_TEXT.identifier),
            color = getHomeGreetingTextColorRes(appTheme),
            style = ScootersTheme.typography.labelLargeRegular,
        )
        Spacer(Modifier.height(1.dp))
        // Without a name, a guest greeting is shown in a smaller style
        Text(
            text = name ?: stringResource(R.string.guest_greeting),
            modifier = Modifier.testTag(ComposeTestTags.Home.Greeting.SUB_GREETING_TEXT.identifier),
            color = getHomeNameTextColorRes(appTheme),
            style = if (name == null) ScootersTheme.typography.displayMediumBold else ScootersTheme.typography.displayLargeBold,
        )
    }
}

@Preview
@Composable
private fun GreetingPreview() {
    ScootersTheme {
        // The preview passes a non-null name, so it only shows the larger name style, not the
        // guest style.
        Greeting(
            appTheme = AppTheme.DEFAULT,
            timelyGreeting = R.string.morning_greeting to "Scooter",
        )
    }
}

/*
 * Renders a centered empty-state column with a reward store illustration, then a title and a
 * description, separated by fixed spacers. The caller's modifier gets the theme's horizontal
 * margin and 32dp of vertical padding appended. The useFadedImage flag dims only the illustration.
 * Both texts carry test tags so UI tests can find them, and a preview shows the default unfaded
 * look inside ScootersTheme.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf

@Composable
fun RewardsEmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    useFadedImage: Boolean = false,
) {
    // Padding is chained after the caller's modifier, so anything the caller sets, such as a
    // background, also covers the padding area.
    Column(
        modifier = modifier.padding(
            horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
            vertical = 32.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is null, so accessibility services treat the illustration as
        // decorative and the two texts carry the meaning.
        Image(
            painter = painterResource(R.drawable.empty_state_reward_store),
            contentDescription = null,
            // Fades the illustration when requested
            modifier = Modifier.addModifierIf(useFadedImage) {
                Modifier.alpha(0.4f)
            },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Test tags let UI tests find this node, and any lookup must match this exact string.
        Text(
            modifier = Modifier.testTag("dealsEmptyStateTitle"),
            text = title,
            style = ScootersTheme.typography.titleLargeBold,
            color = ScootersTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            modifier = Modifier.testTag("dealsEmptyStateDescription"),
            text = description,
            style = ScootersTheme.typography.bodyLargeRegular,
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun RewardStoreEmptyStatePreview() {
    ScootersTheme {
        RewardsEmptyState(
            title = "No deals available",
            description = "Check back soon for new rewards",
        )
    }
}

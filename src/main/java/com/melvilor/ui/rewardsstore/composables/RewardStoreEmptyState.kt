/*
 * Renders the empty reward store as a top-aligned, horizontally centered column: a decorative
 * image, then a bold title and a secondary-colored description, separated by fixed spacers.
 * Callers supply both texts and may ask for a faded image. The caller's modifier is kept and only
 * extended with padding, so the outer layout still decides size and placement.
 */
package com.melvilor.ui.rewardsstore.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf

@Composable
fun RewardStoreEmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    useFadedImage: Boolean = false,
) {
    // Padding is appended after the caller's modifier, so it sits inside any size or background
    // the caller set; the vertical inset is a fixed 32.dp.
    Column(
        modifier = modifier.padding(
            horizontal = Dimensions.contentMarginHorizontalDefault,
            vertical = 32.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the image as decoration;
        // with useFadedImage true, addModifierIf supplies alpha 0.4f, drawing it at 40% opacity.
        Image(
            painter = painterResource(id = R.drawable.empty_state_reward_store),
            contentDescription = null,
            modifier = Modifier.addModifierIf(useFadedImage) { Modifier.alpha(0.4f) },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The test tags on the title and description let UI tests find each text node.
        Text(
            text = title,
            modifier = Modifier.testTag("dealsEmptyStateTitle"),
            color = ScootersTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.titleLargeBold,
        )

        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = description,
            modifier = Modifier.testTag("dealsEmptyStateDescription"),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.bodyLargeRegular,
        )
    }
}

@Composable
@Preview
private fun RewardStoreEmptyStatePreview() {
    ScootersTheme {
    }
}

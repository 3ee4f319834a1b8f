/*
 * Renders one onboarding page from an OnboardingPageUiModel: an asynchronously loaded image above
 * an optional uppercased subtitle, a title and a description, all centered. The outer column fills
 * the space it is given, scrolls vertically and centers its content, so a short page sits in the
 * middle while a tall one scrolls. The inner column merges its children's semantics, so
 * accessibility services read the texts as one unit. A preview shows the page inside ScootersTheme
 * with sample values.
 */
package com.melvilor.ui.common.composables.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.onboarding.OnboardingPageUiModel

@Composable
fun OnboardingPage(
    onboardingPageUiModel: OnboardingPageUiModel,
    modifier: Modifier = Modifier,
) {
    // Padding comes after verticalScroll, so it is applied inside the scrolled content rather than
    // around the viewport; the top is zero, while the sides and bottom use theme margins.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState(),
            )
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 0.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Setting mergeDescendants with an empty block joins the texts into one accessibility node
        // without adding any properties of its own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the image as decorative. Full width with a 1.34
            // aspect ratio fixes the height before loading finishes, for example 335dp wide gives
            // 250dp tall, so the texts below do not shift when the image arrives. ContentScale.Fit
            // scales the image into that box without cropping.
            AsyncImage(
                model = onboardingPageUiModel.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.34F),
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // When subtitle is null, both the text and its 6dp spacer are skipped, so the gap
            // between the image and the title stays at 32dp.
            onboardingPageUiModel.subtitle?.let { subtitle ->
                Text(
                    text = subtitle.uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Onboarding.Text.TITLE.identifier),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.labelMediumRegular,
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            Text(
                text = onboardingPageUiModel.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Onboarding.Text.TITLE.identifier),
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.displaySmallBold,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = onboardingPageUiModel.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Onboarding.Text.DESCRIPTION.identifier),
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.bodyLargeBold,
            )
        }
    }
}

/* Preview -------------------------------------------------------------------------------------- */

@Preview(showBackground = true)
@Composable
private fun OnboardingPagePreview() {
    // The preview needs ScootersTheme because OnboardingPage reads its dimensions, colors and
    // typography from it.
    ScootersTheme {
        OnboardingPage(
            onboardingPageUiModel = OnboardingPageUiModel(
                subtitle = "Subtitle",
                title = "Title",
                description = "Description",
                imageUrl = "https://images.example/onboarding.png",
                displayOrder = 0,
            ),
        )
    }
}

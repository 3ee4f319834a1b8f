/*
 * Draws a featured-reward promotion as an elevated card that holds no state. A background image is
 * loaded from a URL and cropped to fill the card. A horizontal gradient fades from transparent
 * into a solid content color across it. Title, smile cost and a get-reward button are stacked in
 * the right 60% of the width. The caller supplies every color, text value and the click callback,
 * and the preview shows the card inside the app theme.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.format

@Composable
internal fun FeaturedRewardCard(
    backgroundImageUrl: String,
    contentBackgroundColor: Color,
    titleColor: Color,
    title: String,
    smileCost: Int,
    buttonColor: Color,
    onGetRewardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is used by the card, which clips its children to it, so the image and gradient get
    // the same rounded corners.
    val shape = RoundedCornerShape(10.dp)

    // height(IntrinsicSize.Min) makes the card only as tall as its content needs, and heightIn
    // keeps it at 160dp or more. The fillMaxSize image and gradient then stretch to that height
    // and don't set it. The card's colors are transparent so the card paints no surface of its own
    // behind the image.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .heightIn(min = 160.dp),
        shape = shape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp,
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The same placeholder drawable covers three cases: while the image loads, when
            // loading fails, and as the fallback. The card never shows a blank area behind the
            // gradient.
            AsyncImage(
                model = backgroundImageUrl,
                contentDescription = null,
                placeholder = painterResource(R.drawable.featured_reward_placeholder),
                error = painterResource(R.drawable.featured_reward_placeholder),
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(ComposeTestTags.Home.FeaturedRewardCard.REWARD_IMAGE.identifier),
                fallback = painterResource(R.drawable.featured_reward_placeholder),
                contentScale = ContentScale.Crop
            )
            // The gradient runs from fully transparent at the left edge to full
            // contentBackgroundColor at 60% of the width, and stays solid after that. The image
            // shows through on the left, and the text sits on a mostly solid color on the right.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            0.0f to contentBackgroundColor.copy(alpha = 0f),
                            0.6f to contentBackgroundColor
                        )
                    )
            )
            // The weights split the width 40/60. For a 400dp card that is 160dp empty and a 240dp
            // column, which leaves 208dp of content after 16dp padding on each side. The column
            // starts at 160dp, before the gradient turns solid at 240dp, so its left edge still
            // sits over partly see-through color.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(
                    modifier = Modifier.weight(0.4f)
                )
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(0.6f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag(ComposeTestTags.Home.FeaturedRewardCard.REWARD_TITLE.identifier),
                        style = ScootersTheme.typography.titleMediumBold,
                        textAlign = TextAlign.Center,
                        color = titleColor
                    )
                    // A Spacer with padding and no size takes up twice the padding, so this one
                    // gives an 8dp vertical gap.
                    Spacer(
                        modifier = Modifier
                            .padding(4.dp)
                    )
                    // The plural form is chosen by the raw smileCost, while the number shown in
                    // the text is smileCost.format(). For 400, the count 400 picks the form, and
                    // the formatted value fills the placeholder.
                    Text(
                        modifier = Modifier.testTag(
                            ComposeTestTags.Home.FeaturedRewardCard.REWARD_SMILE_COST.identifier
                        ),
                        text = pluralStringResource(
                            id = R.plurals.smiles_count_format,
                            count = smileCost,
                            smileCost.format(),
                        ),
                        style = ScootersTheme.typography.bodyMediumRegular,
                        textAlign = TextAlign.Center,
                        color = ScootersTheme.colorScheme.onSurface
                    )
                    // Padding on both sides makes this a 24dp gap above the button.
                    Spacer(
                        modifier = Modifier
                            .padding(12.dp)
                    )
                    // PrimaryButtonDefaults.colors takes a brush, so the flat buttonColor is
                    // wrapped in a SolidColor.
                    PrimaryButton(
                        onClick = onGetRewardClick,
                        text = stringResource(id = R.string.get_this_reward),
                        modifier = Modifier
                            .testTag(ComposeTestTags.Home.FeaturedRewardCard.GET_THIS_BUTTON.identifier),
                        size = ButtonSize.SMALL,
                        colors = PrimaryButtonDefaults.colors(
                            containerBrush = SolidColor(buttonColor)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview uses sample values and an inverseSurface content color so the gradient and text
 * contrast can be checked.
 */
@ComponentPreviewLight
@Composable
private fun FeaturedRewardCardPreview() = ScootersTheme {
    FeaturedRewardCard(
        backgroundImageUrl = "https://images.example/featured-reward.png",
        title = "Free Reward",
        smileCost = 400,
        titleColor = Color.Green,
        onGetRewardClick = {},
        contentBackgroundColor = ScootersTheme.colorScheme.inverseSurface,
        buttonColor = Color.Blue
    )
}

/*
 * Draws a featured reward card by stacking three layers in one Box: a cropped background image, a
 * horizontal gradient that fades into a solid content color, and a row whose right-hand 60% holds
 * the title, the smile cost and a button. The caller supplies every color, the image URL and the
 * click handler, so the card keeps no state of its own. A private preview renders it inside
 * ScootersTheme with sample values.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun FeaturedRewardCard(
    backgroundImageUrl: String,
    contentBackgroundColor: Color,
    titleColor: Color,
    title: String,
    smileCost: Int,
    buttonColor: Color,
    onGetRewardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // All four card colors are transparent, so only the image and the gradient give the card its
    // look. The disabled elevation matches the default, so the shadow stays the same in either
    // state. The card's height is taken from its children's minimum intrinsic height and is held
    // to at least 160dp, so a long title makes the card taller.
    ElevatedCard(
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp
        ),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .heightIn(min = 160.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The same placeholder drawable is passed for the loading, error and fallback states,
            // so each of these shows identical artwork. Crop scales the image to cover the whole
            // card and cuts off whatever overflows.
            AsyncImage(
                model = backgroundImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.featured_reward_placeholder),
                error = painterResource(R.drawable.featured_reward_placeholder),
                fallback = painterResource(R.drawable.featured_reward_placeholder),
                contentScale = ContentScale.Crop
            )

            // The gradient runs from fully transparent at the left edge to fully opaque at 60% of
            // the width, then stays solid to the right edge. Alpha rises linearly between the
            // stops, so at 40% of the width, where the text column begins, it is about 0.4 / 0.6 ≈
            // 0.67. The text therefore sits on mostly or fully solid color.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colorStops = arrayOf(
                                0.0f to contentBackgroundColor.copy(alpha = 0.0f),
                                0.6f to contentBackgroundColor
                            )
                        )
                    )
            )

            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weights 0.4 and 0.6 split the row's width, leaving the left 40% for the
                // visible image and giving the column the remaining 60%.
                Spacer(Modifier.weight(0.4f))

                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(0.6f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = title,
                        style = ScootersTheme.typography.titleMediumBold,
                        color = titleColor,
                        textAlign = TextAlign.Center
                    )
                    // Padding an empty Spacer adds space on both sides, so this creates an 8dp
                    // vertical gap.
                    Spacer(Modifier.padding(4.dp))
                    // smileCost is passed twice: once to choose the plural form and once as the
                    // format argument. For example, 1 selects the singular form and fills in the
                    // number 1.
                    Text(
                        text = pluralStringResource(
                            R.plurals.smiles_count_format,
                            smileCost,
                            smileCost
                        ),
                        style = ScootersTheme.typography.bodyMediumRegular,
                        color = ScootersTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center
                    )
                    // For the same reason as above, 12dp of padding yields a 24dp gap above the
                    // button.
                    Spacer(Modifier.padding(12.dp))
                    // The enabled container is a solid brush built from the caller's buttonColor.
                    // The disabled colors come from the theme, and a click is passed straight to
                    // onGetRewardClick.
                    PrimaryButton(
                        onClick = onGetRewardClick,
                        text = stringResource(R.string.get_this_reward),
                        size = ButtonSize.SMALL,
                        colors = PrimaryButtonDefaults.colors(
                            containerBrush = SolidColor(buttonColor),
                            contentColor = ScootersTheme.colorScheme.onPrimary,
                            disabledContainerColor = ScootersTheme.colorScheme.surfaceVariant,
                            disabledContentColor = ScootersTheme.colorScheme.outline
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview sets smileCost to 1, which exercises the singular plural form, and uses a long title
 * to show how the text wraps inside the narrower column.
 */
@Preview(name = "FeaturedRewardCard", showBackground = true)
@Composable
private fun FeaturedRewardCardPreview() {
    ScootersTheme {
        FeaturedRewardCard(
            backgroundImageUrl = "https://images.example/featured-reward.jpg",
            contentBackgroundColor = Color.White,
            titleColor = Color.Magenta,
            title = "Happy Birthday! Get a free ice cream!",
            smileCost = 1,
            buttonColor = Color.Red,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onGetRewardClick = {}
        )
    }
}

/*
 * Renders a rewards-level benefit as an elevated card, with a 48dp remote image beside a bold
 * title, a markdown description and, when an action is given, that action's title as a label.
 * Clicks are handled on the whole card rather than on the label. When an action is present, a
 * click runs a `when` over the action type, and a RedeemReward action calls onRedeemRewardClick.
 * Two previews show the card with and without an action.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.statustab.models.LevelBenefitCardAction
import com.melvilor.utils.addModifierIfNotNull

/**
 * The elevation defaults to 3dp. The onRedeemRewardClick callback defaults to a no-op, so a caller
 * that passes a RedeemReward action but no callback gets a card that reacts to taps yet does
 * nothing.
 */
@Suppress("LongParameterList")
@Composable
fun LevelBenefitCard(
    imageUrl: String,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    elevation: CardElevation =
        CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp
        ),
    action: LevelBenefitCardAction? = null,
    onRedeemRewardClick: () -> Unit = {}
) {
    val shape = RoundedCornerShape(16.dp)

    val colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface)

    // This lambda turns an action into a clickable Modifier. remember keyed on onRedeemRewardClick
    // keeps the same lambda across recompositions until the callback itself changes.
    val onClick = remember(onRedeemRewardClick) {
        { benefitAction: LevelBenefitCardAction ->
            Modifier.clickable(
                onClick = {
                    when (benefitAction) {
                        is LevelBenefitCardAction.RedeemReward -> onRedeemRewardClick()
                    }
                }
            )
        }
    }

    // mergeDescendants merges the image, texts and action label into one accessibility node, so
    // the card is read as a single item. fillMaxWidth is chained after the caller's modifier.
    val clickModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {}

    // The card only becomes clickable when an action is present
    val finalModifier = clickModifier.addModifierIfNotNull(action, onClick)

    ElevatedCard(
        modifier = finalModifier,
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is decorative, so it has no content description. The same holder drawable
            // is shown while loading, when loading fails and when the model is null.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = painterResource(id = R.drawable.menu_category_holder),
                error = painterResource(id = R.drawable.menu_category_holder),
                fallback = painterResource(id = R.drawable.menu_category_holder)
            )

            // The 16dp start padding separates the text column from the image.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.titleMediumBold
                )
                Spacer(modifier = Modifier.height(2.dp))

                MarkdownText(
                    text = description,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.labelSmallRegular
                )

                // This label only shows the action's title. The tap itself is handled by the
                // card-wide modifier built above, not by this Text.
                if (action != null) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = action.title,
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        style = ScootersTheme.typography.labelSmallBold
                    )
                }
            }
        }
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun LevelBenefitCardPreview() {
    // This preview has no action, so the card is not clickable. Its description mixes a plain line
    // with a markdown bullet to show how MarkdownText renders them.
    ScootersTheme {
        LevelBenefitCard(
            imageUrl = "",
            title = "25 years throwback",
            description = "Get your favorite menu item for 25 cents \n" +
                "* Get one of our top menu items" +
                " off of our \"fixed pice menu\" for just 25Â¢ today only\n",
            action = null
        )
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun LevelBenefitCardPreviewWithAction() {
    ScootersTheme {
        // This preview passes a RedeemReward action but no callback, so tapping it runs the
        // default no-op.
        LevelBenefitCard(
            imageUrl = "",
            title = "30 years throwback",
            description = "Get your favorite menu item for 25 cents",
            action = LevelBenefitCardAction.RedeemReward(title = "Redeem")
        )
    }
}

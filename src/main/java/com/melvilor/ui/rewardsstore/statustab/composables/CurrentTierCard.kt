/*
 * Renders the card for the user's current status tier: a tier header, a progress bar of smiles
 * earned against a maximum, a styled "earned/max" count with a tier-specific description, a
 * tappable history link and the tier's benefits. getSmilesEarnedDescription provides the
 * description twice: once as visible styled text, and once flattened into the accessibility
 * description. The count and the description are merged into one semantics node, so a screen
 * reader announces a single combined sentence. Only the CARAMELICIOUS tier adds sparkle images at
 * both ends of the progress bar.
 */
package com.melvilor.ui.rewardsstore.statustab.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.statustab.models.StatusTier
import com.melvilor.utils.appendSpace

/**
 * The header and benefits list always get active = true, and the header always gets isLocked =
 * false, because this card only ever shows the tier the user is in now.
 */
@Composable
fun CurrentTierCard(
    tier: StatusTier,
    tierName: String,
    smilesEarned: Int,
    smilesEarnedMax: Int,
    onViewSmilesHistoryClick: () -> Unit,
    benefits: List<String>,
    modifier: Modifier = Modifier,
) {
    // Both spans use the same headline style and differ only in colour. For example, 60 and 100
    // render as "60" in the primary colour followed by "/100" in the secondary colour.
    val annotatedSmilesEarned = buildAnnotatedString {
        withStyle(
            style = ScootersTheme.typography.headlineMediumBold.copy(
                color = ScootersTheme.colorScheme.primary,
            ).toSpanStyle(),
        ) {
            append(smilesEarned.toString())
        }

        withStyle(
            style = ScootersTheme.typography.headlineMediumBold.copy(
                color = ScootersTheme.colorScheme.onSurfaceSecondary,
            ).toSpanStyle(),
        ) {
            append("/$smilesEarnedMax")
        }
    }

    // The AnnotatedString in the template contributes only its plain text, so the styling is lost.
    // The result is the formatted progress string and the tier description, joined by a space.
    val smilesEarnedContentDescription = "${
        stringResource(
            id = R.string.smiles_earned_progress_format,
            smilesEarned,
            smilesEarnedMax,
        )
    } ${getSmilesEarnedDescription(tier = tier)}"

    // The Box keeps this height whether or not sparkles are drawn, so the layout below the bar
    // stays in the same place for every tier.
    val tallestSparkleHeight = 27.dp

    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TierHeader(
                    active = true,
                    tier = tier,
                    tierName = tierName,
                    isLocked = false,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Box(
                    modifier = Modifier
                        .height(tallestSparkleHeight)
                        .fillMaxWidth(),
                ) {
                    // The sparkles are placed before the indicator, so the bar is drawn on top of
                    // them. Their null contentDescription keeps them out of what a screen reader
                    // announces.
                    if (tier == StatusTier.CARAMELICIOUS) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_rewards_store_tier_progress_sparkle_start),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterStart),
                        )

                        Image(
                            painter = painterResource(id = R.drawable.ic_rewards_store_tier_progress_sparkle_end),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterEnd),
                        )
                    }

                    // Progress is a float ratio; for example, 60 earned of 100 gives 0.6. The
                    // start and end padding differ, so the bar is not centred exactly between the
                    // two sparkles.
                    LinearProgressIndicator(
                        progress = { smilesEarned.toFloat() / smilesEarnedMax.toFloat() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp, end = 10.dp)
                            .align(Alignment.Center),
                        color = ScootersTheme.colorScheme.primary,
                        trackColor = ScootersTheme.colorScheme.primaryContainer,
                        strokeCap = StrokeCap.Round,
                    )
                }

                // Read out as a single description instead of the individual texts
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // This description replaces what the merged children would say. Both
                            // Text children clear their own semantics, so neither text is read a
                            // second time.
                            contentDescription = smilesEarnedContentDescription
                        },
                ) {
                    Text(
                        text = annotatedSmilesEarned,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clearAndSetSemantics {},
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = getSmilesEarnedDescription(tier),
                        modifier = Modifier.clearAndSetSemantics {},
                        style = ScootersTheme.typography.bodyMediumRegular,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The minimum height of 48.dp enlarges the tappable area, and wrapContentHeight keeps
            // the label vertically centred inside it.
            Text(
                text = "View Smiles History",
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .clickable(onClick = onViewSmilesHistoryClick)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                style = ScootersTheme.typography.titleSmallRegular,
            )

            Spacer(modifier = Modifier.height(16.dp))

            TierBenefitsList(
                benefits = benefits,
                active = true,
            )
        }
    }
}

@Composable
private fun getSmilesEarnedDescription(tier: StatusTier): AnnotatedString {
    return when (tier) {
        // Plain text with no span styles; the calling Text applies bodyMediumRegular to all of it.
        StatusTier.SCOOTER_DOODLE -> AnnotatedString(
            text = stringResource(id = R.string.smiles_to_caramelicious_tier),
        )

        // The lead-in is bold and the rest is regular weight. These styles show in the visible
        // Text but are dropped from the content description.
        StatusTier.CARAMELICIOUS -> buildAnnotatedString {
            withStyle(
                style = ScootersTheme.typography.bodyMediumBold.toSpanStyle(),
            ) {
                append(stringResource(id = R.string.keep_earning))
                // The separating space sits inside the bold span, so it takes the bold style.
                appendSpace()
            }
            withStyle(
                style = ScootersTheme.typography.bodyMediumRegular.toSpanStyle(),
            ) {
                append(stringResource(id = R.string.smiles_for_more_rewards))
            }
        }
    }
}

/**
 * This preview gives a progress of 10/100 = 0.1 and draws no sparkles.
 */
@Preview
@Composable
private fun CurrentTierCardScooterDoodlePreview() {
    ScootersTheme {
        CurrentTierCard(
            tier = StatusTier.SCOOTER_DOODLE,
            tierName = "Scooter Doodle",
            smilesEarned = 10,
            smilesEarnedMax = 100,
            onViewSmilesHistoryClick = {},
            benefits = listOf("Benefit one", "Benefit two"),
        )
    }
}

/**
 * This preview gives a progress of 60/100 = 0.6 with sparkles at both ends, and uses the two-span
 * bold/regular description.
 */
@Preview
@Composable
private fun CurrentTierCardCarameliciousPreview() {
    ScootersTheme {
        CurrentTierCard(
            tier = StatusTier.CARAMELICIOUS,
            tierName = "Caramelicious",
            smilesEarned = 60,
            smilesEarnedMax = 100,
            onViewSmilesHistoryClick = {},
            benefits = listOf("Benefit one", "Benefit two"),
        )
    }
}

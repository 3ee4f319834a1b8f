/*
 * Draws the rewards tab header that shows the user's smile balance over a faint, tinted background
 * image with an arced bottom edge. SmileCountHeader layers that image and a content Column in a
 * Box, passes its inputs on to SmileCount, and picks the padding below the count from the balance
 * and the expiring amount. SmileCount shows the number, a plural label, a view-history link and,
 * only when some smiles are expiring, a message whose date part is bold. With a zero balance the
 * header also adds an elevated card that calls onViewMenuClick. The previews render the zero and
 * non-zero cases.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape

/**
 * Fixes only the background image's height. The content Column is not limited by it, so taller
 * content (such as the view-menu card) can extend below the image.
 */
internal val smileCountHeaderHeight = 181.dp

@Composable
fun SmileCountHeader(
    smileCount: Int,
    expiringSmileCount: Int,
    expiringSmilesMonthDayText: String,
    onViewHistoryClick: () -> Unit,
    onViewMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are drawn in order, so the Column is painted over the Image. TopCenter alignment
    // starts both at the top edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The clip comes before the background, so the background colour also fills only the arc
        // shape. The 0.05 alpha and onPrimary tint keep the decorative squiggles faint;
        // contentDescription is null because the image carries no meaning.
        Image(
            painter = painterResource(id = R.drawable.squiggles),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(smileCountHeaderHeight)
                .clip(shape = bottomArcShape(18.dp))
                .background(color = ScootersTheme.colorScheme.onPrimaryContainer),
            contentScale = ContentScale.Crop,
            alpha = 0.05f,
            colorFilter = ColorFilter.tint(color = ScootersTheme.colorScheme.onPrimary)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimensions.contentMarginHorizontalDefault
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SmileCount(
                smileCount = smileCount,
                expiringSmileCount = expiringSmileCount,
                expiringSmilesMonthDayText = expiringSmilesMonthDayText,
                onViewHistoryClick = onViewHistoryClick,
                modifier = Modifier.padding(
                    top = 32.dp,
                    bottom = when {
                        // Expiring smiles take precedence over a zero balance. With smileCount 0
                        // and expiringSmileCount 3 the padding is 24dp. With both at 0 it is 10dp,
                        // tightening the gap above the view-menu card. Any other case gets 32dp.
                        expiringSmileCount > 0 -> 24.dp
                        smileCount == 0 -> 10.dp
                        else -> 32.dp
                    }
                ),
            )
            if (smileCount == 0) {
                // Shown only for a zero balance. The card itself is the click target and calls
                // onViewMenuClick; its test tag lets UI tests find it.
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountHeader.VIEW_MENU_CARD.identifier),
                    onClick = onViewMenuClick,
                    shape = RoundedCornerShape(size = 10.dp),
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = ScootersTheme.colorScheme.surface,
                        contentColor = Color.Transparent,
                    ),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp),
                    content = {},
                )
            }
        }
    }
}

@Composable
fun SmileCount(
    smileCount: Int,
    expiringSmileCount: Int,
    expiringSmilesMonthDayText: String,
    onViewHistoryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole count is described by this one formatted string on the Column. The number and
    // label Texts clear their own semantics, so a screen reader does not read them separately.
    // mergeDescendants is false, so the view-history link, whose semantics are not cleared, stays
    // its own focusable, clickable node.
    val contentDesc = stringResource(id = R.string.smiles_format, smileCount)
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDesc
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = smileCount.toString(),
            modifier = Modifier
                .testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountHeader.SMILE_COUNT.identifier)
                .clearAndSetSemantics { },
            color = ScootersTheme.colorScheme.onPrimary,
            style = ScootersTheme.typography.displayLargeBold
        )
        // The negative offset pulls the label row up toward the large number. Offset does not
        // change layout size, so the Column still reserves space for the row at its unshifted
        // position.
        Row(
            modifier = Modifier.offset(y = (-14).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The plural form is chosen from smileCount, so the label agrees with the number shown
            // above it.
            Text(
                text = pluralStringResource(
                    id = R.plurals.smiles,
                    count = smileCount
                ),
                modifier = Modifier
                    .testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountHeader.SMILE_LABEL.identifier)
                    .clearAndSetSemantics { },
                color = ScootersTheme.colorScheme.onPrimary,
                style = ScootersTheme.typography.displaySmallBold
            )
            Spacer(Modifier.width(6.dp))
            // heightIn(min = 48dp) gives the link a full-size touch target. Because clickable
            // comes before wrapContentHeight, the whole 48dp box responds to taps while the text
            // is centred vertically inside it.
            Text(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .offset(y = (2).dp)
                    .clickable { onViewHistoryClick() }
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountHeader.VIEW_HISTORY.identifier),
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        // The underline span covers only this appended string, marking it visually
                        // as a link.
                        append(stringResource(id = R.string.view_history))
                    }
                },
                color = ScootersTheme.colorScheme.onPrimary,
                style = ScootersTheme.typography.labelSmallRegular
            )
        }
        // Nothing about expiry is shown when expiringSmileCount is zero or negative.
        if (expiringSmileCount > 0) {
            // Formats the date fragment on its own so that its exact text can be found inside the
            // full message below. This requires the smiles_expire_soon_format plural to contain
            // the same text that expire_date_format produces for the same count and date.
            val expireDate =
                pluralStringResource(
                    id = R.plurals.expire_date_format,
                    count = expiringSmileCount,
                    expiringSmilesMonthDayText
                )
            val smilesExpireSoonText =
                pluralStringResource(
                    id = R.plurals.smiles_expire_soon_format,
                    count = expiringSmileCount,
                    expiringSmileCount,
                    expiringSmilesMonthDayText
                )
            val expireDateTextIndex =
                smilesExpireSoonText.indexOf(expireDate)
            // The end index is exclusive. For example, a fragment of 14 characters found at index
            // 20 gives a bold range of 20 until 34.
            val expireDateTextIndexEnd = expireDateTextIndex + expireDate.length
            Text(
                modifier = Modifier.testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountHeader.EXPIRING_SMILES.identifier),
                // The expiry date part of the message is shown in bold
                text = AnnotatedString(
                    text = smilesExpireSoonText,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(
                                fontWeight = ScootersTheme.typography.bodyMediumBold.fontWeight,
                            ),
                            expireDateTextIndex,
                            expireDateTextIndexEnd,
                        )
                    ),
                ),
                color = ScootersTheme.colorScheme.onPrimary,
                style = ScootersTheme.typography.bodyMediumRegular
            )
        }
    }
}

/**
 * Previews SmileCount alone with a positive expiring count, which exercises the bold-date message
 * path.
 */
@Preview(widthDp = 320)
@Composable
private fun SmileCountPreview() {
    ScootersTheme {
        SmileCount(
            smileCount = 80,
            expiringSmileCount = 77,
            expiringSmilesMonthDayText = "December 12",
            onViewHistoryClick = { },
        )
    }
}

/**
 * Zero balance and nothing expiring, so this preview shows the 10dp padding and the view-menu
 * card.
 */
@Preview(
    widthDp = 320,
)
@Composable
private fun NoSmilesHeaderPreview() {
    ScootersTheme {
        SmileCountHeader(
            smileCount = 0,
            expiringSmileCount = 0,
            expiringSmilesMonthDayText = "December 12",
            onViewHistoryClick = {},
            onViewMenuClick = {},
        )
    }
}

/**
 * Non-zero balance with expiring smiles, so this preview uses the 24dp padding and shows no
 * view-menu card.
 */
@Preview(
    widthDp = 320,
)
@Composable
private fun SmileCountHeaderPreview() {
    ScootersTheme {
        SmileCountHeader(
            smileCount = 80,
            expiringSmileCount = 77,
            expiringSmilesMonthDayText = "December 12",
            onViewHistoryClick = {},
            onViewMenuClick = {},
        )
    }
}

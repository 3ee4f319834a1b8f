/*
 * Renders one reward badge as a centred column: a remote image, the badge name and an optional
 * secondary line. The nullable progress value decides two things: the secondary text (earned date
 * or a progress count) and one spoken description for the whole badge. The column merges its
 * children's semantics and carries that description. The image and both texts clear or omit their
 * own semantics, so a screen reader announces only the combined description. The two previews show
 * the first mock badge at the small and large image sizes.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.rewards.models.mocks.badgesMock
import com.melvilor.ui.rewards.statustab.models.BadgeProgress

@Composable
fun StatusBadge(imageUrl: String, name: String, isLocked: Boolean, progress: BadgeProgress?, modifier: Modifier = Modifier, useLargeImage: Boolean = false) {
    // The chosen width is passed to size(), so the badge image is drawn as a square of that width.
    val badgeImageWidth = if (useLargeImage) ScootersTheme.dimensions.badgeImageLargeWidth else ScootersTheme.dimensions.badgeImageSmallWidth
    // Despite its name, this holds whatever the secondary line shows: the earned date for Earned,
    // or progress_format filled with current and required progress for InProgress (for example, 3
    // and 5). A null progress yields null, which hides the secondary line further down.
    val earnedAt = when (progress) {
        is BadgeProgress.Earned -> progress.earnedAt
        is BadgeProgress.InProgress -> stringResource(R.string.progress_format, progress.currentProgress, progress.requiredProgressToUnlock)
        null -> null
    }
    // With progress present, the Earned or InProgress variant alone picks the format, and isLocked
    // is ignored. Only when progress is null does isLocked choose between the unearned and earned
    // formats, which are filled with just the name.
    val contentDescriptionText = when (progress) {
        is BadgeProgress.Earned -> stringResource(R.string.status_badge_unlocked_earned_on_date_content_description_format, name, progress.earnedAt)
        is BadgeProgress.InProgress -> stringResource(R.string.status_badge_unearned_in_progress_content_description_format, name, progress.currentProgress, progress.requiredProgressToUnlock)
        null -> stringResource(
            if (isLocked) R.string.status_badge_unearned_content_description_format
            else R.string.status_badge_earned_content_description_format,
            name
        )
    }
    // mergeDescendants folds the children into one accessibility node, and contentDescriptionText
    // becomes its description.
    Column(
        modifier = modifier
            .testTag(ComposeTestTags.Rewards.Badge.ITEM.identifier)
            .semantics(mergeDescendants = true) {
                contentDescription = contentDescriptionText
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            // Its description is null because the column already describes the badge. The same
            // placeholder drawable is shown while loading, on a load error, and when the model is
            // null. A locked badge is tinted with outlineVariant.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(badgeImageWidth)
                    .testTag(ComposeTestTags.Rewards.Badge.THUMBNAIL.identifier),
                placeholder = painterResource(R.drawable.badge_placeholder),
                error = painterResource(R.drawable.badge_placeholder),
                fallback = painterResource(R.drawable.badge_placeholder),
                colorFilter = if (isLocked) ColorFilter.tint(ScootersTheme.colorScheme.outlineVariant) else null
            )
            // The lock icon is overlaid on the badge image at the Box's top-end corner. Padding
            // comes after size, so the 4dp insets sit inside the 24dp bounds and shrink the drawn
            // icon.
            if (isLocked) {
                Image(
                    painter = painterResource(R.drawable.ic_lock_outlined),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(top = 4.dp, end = 4.dp)
                        .align(Alignment.TopEnd)
                        .testTag(ComposeTestTags.Rewards.Badge.LOCKED_ICON.identifier)
                )
            }
        }
        // An 8dp gap separates the image from the name.
        Spacer(modifier = Modifier.height(8.dp))
        // clearAndSetSemantics with an empty block stops the name from being read a second time,
        // since the merged description already includes it. Long names are cut to three lines with
        // an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Rewards.Badge.NAME.identifier)
                .clearAndSetSemantics { },
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = ScootersTheme.typography.bodyMediumBold
        )
        // The secondary line is shown only when progress is non-null, with a 4dp gap above it, and
        // is limited to one ellipsized line.
        if (earnedAt != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = earnedAt,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Rewards.Badge.PROGRESS_TEXT.identifier)
                    .clearAndSetSemantics { },
                color = ScootersTheme.colorScheme.onSurfaceSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ScootersTheme.typography.bodySmallRegular
            )
        }
    }
}

/**
 * Renders the first mock badge at the small image width, once for each value the boolean preview
 * provider supplies for isLocked.
 */
@Preview
@Composable
private fun StatusBadgeDefaultPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isLocked: Boolean
) {
    ScootersTheme {
        StatusBadge(
            imageUrl = badgesMock[0].imageUrl,
            name = badgesMock[0].name,
            isLocked = isLocked,
            progress = badgesMock[0].progress
        )
    }
}

/**
 * Same as the default preview, but with useLargeImage set, so the larger theme width is used.
 */
@Preview
@Composable
private fun StatusBadgeLargeImagePreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isLocked: Boolean
) {
    ScootersTheme {
        StatusBadge(
            imageUrl = badgesMock[0].imageUrl,
            name = badgesMock[0].name,
            isLocked = isLocked,
            progress = badgesMock[0].progress,
            useLargeImage = true
        )
    }
}

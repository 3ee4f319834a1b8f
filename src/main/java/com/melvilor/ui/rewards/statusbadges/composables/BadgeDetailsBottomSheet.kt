/*
 * Renders one badge's details in a modal bottom sheet: the image with an optional lock overlay,
 * the name, an optional progress line and a markdown description. Before laying anything out, the
 * composable turns the badge's progress into two strings. One is the visible progress line and the
 * other is a single spoken description. The sheet merges its descendants under that description,
 * and each text child clears its own semantics, so screen readers announce the sheet as one
 * combined sentence. Two previews render the sheet already expanded, one for a badge in progress
 * and one for an earned badge.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.statusbadges.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.statustab.models.BadgeProgress
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel
import com.melvilor.ui.utils.HandleScreenView
import androidx.compose.ui.semantics.contentDescription
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * Preview of a locked, in-progress badge; it passes an expanded standard sheet state instead of
 * using the default modal state.
 */
@Preview
@Composable
private fun BadgeDetailsBottomSheetPreview() {
    BadgeDetailsBottomSheet(
        onDismissRequest = {},
        onScreenView = {},
        sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        badgeDetails =
        BadgeUiModel(
            id = "1",
            name = "Badge Name",
            imageUrl = "https://via.placeholder.com/150",
            progress = BadgeProgress.InProgress(2, 5),
            description = "Badge Description",
            isLocked = true,
        ),
    )
}

/**
 * Preview of an unlocked, earned badge, so the earned text colour and untinted image can be
 * checked.
 */
@Preview
@Composable
private fun BadgeDetailsEarnedBottomSheetPreview() {
    BadgeDetailsBottomSheet(
        onDismissRequest = {},
        onScreenView = {},
        sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        badgeDetails =
        BadgeUiModel(
            id = "1",
            name = "Badge Name",
            imageUrl = "https://via.placeholder.com/150",
            progress = BadgeProgress.Earned("Jan 14, 2025"),
            description = "Badge Description",
            isLocked = false,
        ),
    )
}

/**
 * The default state skips the partially expanded stop, so the sheet opens straight to full height.
 * The sheet stays on screen for as long as the caller keeps calling this composable, so
 * onDismissRequest must stop doing so to actually close it.
 */
@Composable
fun BadgeDetailsBottomSheet(
    badgeDetails: BadgeUiModel,
    onScreenView: () -> Unit,
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The screen-view callback is handed to HandleScreenView with a constant true flag.
    HandleScreenView(onScreenView, true)

    // This is the visible progress line. InProgress(2, 5) formats progress_format with 2 and 5,
    // and Earned formats earned_format with its earnedAt string. A null progress yields null,
    // which later suppresses the progress row entirely.
    val progressText =
        when (val progress = badgeDetails.progress) {
            is BadgeProgress.InProgress ->
                stringResource(
                    R.string.progress_format,
                    progress.currentProgress,
                    progress.requiredProgressToUnlock,
                )

            is BadgeProgress.Earned ->
                stringResource(R.string.earned_format, progress.earnedAt)

            null -> null
        }

    // The spoken description always includes the badge name and description. The in-progress
    // branch adds the current and required counts, and the earned branch adds earnedAt, so the
    // value never ends up null.
    val contentDescription =
        when (val progress = badgeDetails.progress) {
            is BadgeProgress.InProgress ->
                stringResource(
                    R.string.status_badge_details_unearned_in_progress_content_description_format,
                    badgeDetails.name,
                    progress.currentProgress,
                    progress.requiredProgressToUnlock,
                    badgeDetails.description,
                )

            is BadgeProgress.Earned ->
                stringResource(R.string.status_badge_details_unlocked_earned_on_date_content_description_format, badgeDetails.name, progress.earnedAt, badgeDetails.description)

            // With no progress, only isLocked picks the template, so locked badges are announced
            // as unearned and unlocked ones as earned.
            null ->
                stringResource(
                    if (badgeDetails.isLocked) {
                        R.string.status_badge_details_unearned_content_description_format
                    } else {
                        R.string.status_badge_details_earned_content_description_format
                    },
                    badgeDetails.name,
                    badgeDetails.description,
                )
        }

    // mergeDescendants together with the precomputed contentDescription makes the whole sheet one
    // accessibility node. Top safe-drawing padding keeps the sheet clear of the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = ScootersTheme.colorScheme.surface,
        sheetState = sheetState,
        modifier =
        Modifier
            .testTag(ComposeTestTags.Rewards.Badge.DETAIL_BOTTOM_SHEET.identifier)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            .safeDrawingPaddingTop(),
    ) {
        // Vertical scrolling lets a long markdown description fit on short screens. The padding
        // sits after verticalScroll, so it is applied to the scrolled content rather than to the
        // viewport.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 40.dp,
                    top = 24.dp,
                    end = 40.dp,
                    bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                ),
        ) {
            // Padding comes before size here, so the box takes 330dp of width (40 + 250 + 40)
            // while the image area itself stays at 250dp.
            Box(
                modifier =
                Modifier
                    .padding(horizontal = 40.dp)
                    .size(250.dp),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null because the sheet-level description already covers
                // the badge. The same placeholder is shown while loading, on a load error, and
                // when imageUrl is null. A locked badge gets an outlineVariant tint, which draws
                // the image in that single colour.
                AsyncImage(
                    model = badgeDetails.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag(ComposeTestTags.Rewards.Badge.DETAIL_IMAGE.identifier),
                    placeholder = painterResource(R.drawable.badge_placeholder),
                    error = painterResource(R.drawable.badge_placeholder),
                    fallback = painterResource(R.drawable.badge_placeholder),
                    colorFilter = if (badgeDetails.isLocked) ColorFilter.tint(ScootersTheme.colorScheme.outlineVariant) else null,
                )
                // The lock overlay appears only for locked badges, matching the tint applied
                // above.
                if (badgeDetails.isLocked) {
                    // Padding comes after size here, so the 42dp box leaves 30dp for the icon,
                    // inset 12dp from the image's top-end corner.
                    Image(
                        painter = painterResource(R.drawable.ic_lock_outlined),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .size(42.dp)
                            .padding(top = 12.dp, end = 12.dp)
                            .align(Alignment.TopEnd)
                            .testTag(ComposeTestTags.Rewards.Badge.DETAIL_LOCKED_ICON.identifier),
                    )
                }
            }
            Spacer(Modifier.height(32.dp))
            // Semantics are cleared because the name is already spoken through the sheet's merged
            // description.
            Text(
                text = badgeDetails.name,
                style = ScootersTheme.typography.displayMediumBold,
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Rewards.Badge.DETAIL_NAME.identifier)
                    .clearAndSetSemantics { },
            )
            // progressText is non-null only when progress is non-null. The extra progress check
            // lets the colour `when` below cover just the two subtypes without a null branch.
            if (progressText != null && badgeDetails.progress != null) {
                Spacer(Modifier.height(10.dp))
                // Progress is coloured onSurfaceSecondary while a badge is in progress and
                // secondary once it is earned. Its semantics are cleared, just like the name's.
                Text(
                    text = progressText,
                    style = ScootersTheme.typography.bodyMediumBold,
                    color =
                    when (badgeDetails.progress) {
                        is BadgeProgress.InProgress -> ScootersTheme.colorScheme.onSurfaceSecondary
                        is BadgeProgress.Earned -> ScootersTheme.colorScheme.secondary
                    },
                    textAlign = TextAlign.Center,
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Rewards.Badge.DETAIL_PROGRESS_TEXT.identifier)
                        .clearAndSetSemantics { },
                )
            }
            // 24dp separates the description from whichever row comes before it: the progress
            // line, or the name when there is no progress.
            Spacer(Modifier.height(24.dp))
            // The description is rendered as markdown, and its semantics are cleared so it isn't
            // read a second time after the merged description.
            MarkdownText(
                text = badgeDetails.description,
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.bodyMediumRegular,
                textAlign = TextAlign.Center,
                modifier =
                Modifier
                    .testTag(ComposeTestTags.Rewards.Badge.DETAIL_DESCRIPTION.identifier)
                    .clearAndSetSemantics { },
            )
        }
    }
}

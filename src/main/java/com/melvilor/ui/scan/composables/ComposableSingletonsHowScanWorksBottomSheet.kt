/*
 * Builds the scrollable body of a bottom sheet that explains the two scan modes, then shows that
 * sheet fully expanded. The first field is a ColumnScope content lambda laying out a centered
 * header followed by two parallel sections. Each section has a tinted icon, a title, a bold
 * subtitle, a secondary-colored description and a bordered badge whose text comes from the
 * ScanTabType points-per-dollar extension. The second field calls HowScanWorksBottomSheet with an
 * expanded standard sheet state and an empty dismiss callback. Both are plain composable values
 * held by a singleton object, so neither depends on the other's call order or on any shared state.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.utils.getPointsPerDollarTextResId

/**
 * ComposableSingletons class used by the [HowScanWorksBottomSheet] function.
 */
internal object ComposableSingletonsHowScanWorksBottomSheet {

    /**
     * Content of the modal bottom sheet explaining the scan modes.
     */
    internal val lambda1555214483: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 16.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                ),
        ) {
            // The header fills the width and centers its text because Column puts children at the
            // start edge by default. Every other child here stays left-aligned. The test tag
            // identifier is the handle UI tests use to find this header.
            Text(
                text = stringResource(id = R.string.how_it_works),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = ComposeTestTags.Scan.Text.HOW_IT_WORKS_HEADER.identifier),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.headlineLargeBold,
                textAlign = TextAlign.Center,
            )

            // The 32 dp gap separates the header from the first section. Each section then repeats
            // the same rhythm: icon, 8 dp, title, 8 dp, subtitle, 16 dp, description, 16 dp,
            // badge.
            Spacer(modifier = Modifier.height(height = 32.dp))

            // A null contentDescription marks the icon as decorative for accessibility services.
            // ColorFilter.tint replaces the drawable's colors with the theme's primary color,
            // while the second section's icon uses secondary instead.
            Image(
                painter = painterResource(id = R.drawable.ic_scan_pay),
                contentDescription = null,
                modifier = Modifier.size(size = 64.dp),
                colorFilter = ColorFilter.tint(color = ScootersTheme.colorScheme.primary),
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            // The section title uses displaySmallBold and carries its own test tag, so tests can
            // check each mode's title separately from the sheet header.
            Text(
                text = stringResource(id = R.string.scan_and_pay),
                modifier = Modifier
                    .testTag(tag = ComposeTestTags.Scan.Text.SCAN_AND_PAY_TEXT_HEADER.identifier),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.displaySmallBold,
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            Text(
                text = stringResource(id = R.string.earn_smiles_and_pay),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.bodyLargeBold,
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            // The description uses onSurfaceSecondary so it reads as supporting text under the
            // onSurface title and subtitle.
            Text(
                text = stringResource(id = R.string.about_scan_pay_description),
                modifier = Modifier
                    .testTag(tag = ComposeTestTags.Scan.Text.SCAN_AND_PAY_DESCRIPTION.identifier),
                color = ScootersTheme.colorScheme.onSurfaceSecondary,
                style = ScootersTheme.typography.bodyMediumRegular,
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            // The badge text resource is picked by calling getPointsPerDollarTextResId on
            // SCAN_AND_PAY, so the wording follows the tab type rather than a fixed string. Clip
            // and border share the same 4 dp rounded shape so their corners line up. The padding
            // comes after the border, so the 6 by 3 dp space sits inside the outline; moving it
            // earlier would draw the outline tight against the text. The start offset (0,
            // +infinity) and end offset (+infinity, 0) are resolved by Compose to the badge's
            // bounds. The four-stop gradient therefore runs from bottom-left to top-right, with
            // stops at 0, 0.5, 0.75 and 1.
            Text(
                text = stringResource(id = ScanTabType.SCAN_AND_PAY.getPointsPerDollarTextResId()),
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(size = 4.dp))
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colorStops = *arrayOf(
                                Pair(first = 0f, second = Color(color = 0xFF750F1D)),
                                Pair(first = 0.5f, second = Color(color = 0xFFAB192D)),
                                Pair(first = 0.75f, second = Color(color = 0xFFD92030)),
                                Pair(first = 1f, second = Color(color = 0xFFE29EE5)),
                            ),
                            start = Offset(x = 0f, y = Float.POSITIVE_INFINITY),
                            end = Offset(x = Float.POSITIVE_INFINITY, y = 0f),
                        ),
                        shape = RoundedCornerShape(size = 4.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.bodySmallBold,
            )

            // The 48 dp gap, larger than any spacing inside a section, marks the break between the
            // two mode sections.
            Spacer(modifier = Modifier.height(height = 48.dp))

            // This icon mirrors the first section's icon at the same 64 dp size, but its secondary
            // tint sets the two modes apart visually.
            Image(
                painter = painterResource(id = R.drawable.ic_qr_code),
                contentDescription = null,
                modifier = Modifier.size(size = 64.dp),
                colorFilter = ColorFilter.tint(color = ScootersTheme.colorScheme.secondary),
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            // This title is tagged separately from the first section's title, so tests can tell
            // the two mode headers apart.
            Text(
                text = stringResource(id = R.string.scan_only),
                modifier = Modifier
                    .testTag(tag = ComposeTestTags.Scan.Text.SCAN_ONLY_TEXT_HEADER.identifier),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.displaySmallBold,
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            Text(
                text = stringResource(id = R.string.scan_then_pay_to_earn_smiles),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.bodyLargeBold,
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            Text(
                text = stringResource(id = R.string.scan_only_description),
                modifier = Modifier
                    .testTag(tag = ComposeTestTags.Scan.Text.SCAN_ONLY_DESCRIPTION.identifier),
                color = ScootersTheme.colorScheme.onSurfaceSecondary,
                style = ScootersTheme.typography.bodyMediumRegular,
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            // This badge keeps the first badge's shape, border width and inner padding and gets
            // its text from SCAN_ONLY. Its two-stop gradient passes no start or end, so the
            // library defaults apply: it runs from the top-left corner (Offset.Zero) to the
            // bottom-right (Offset.Infinite resolved to the bounds).
            Text(
                text = stringResource(id = ScanTabType.SCAN_ONLY.getPointsPerDollarTextResId()),
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(size = 4.dp))
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colorStops = *arrayOf(
                                Pair(first = 0f, second = Color(color = 0xFF006A69)),
                                Pair(first = 1f, second = Color(color = 0xFF00A1A0)),
                            ),
                        ),
                        shape = RoundedCornerShape(size = 4.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.bodySmallBold,
            )
        }
    }

    /**
     * Bottom sheet shown expanded with a no-op dismiss handler.
     */
    internal val lambda1757039410: @Composable () -> Unit = {
        HowScanWorksBottomSheet(
            onDismissRequest = {},
            sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        )
    }
}

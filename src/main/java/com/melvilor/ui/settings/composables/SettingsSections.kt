/*
 * Renders a settings screen as stacked titled sections, each listing tappable rows.
 * SettingsSections walks the supplied sections in order and, for each, draws an uppercase heading,
 * then one SettingsListItem per entry. Taps are passed back to the caller as the clicked item
 * object, so navigation stays outside these composables. Rows share one layout: title on the left,
 * a trailing arrow on the right.
 */
package com.melvilor.ui.settings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.SettingsListItem
import com.melvilor.ui.settings.SettingsSection

/**
 * Emits nothing visible for an empty list. A section with no items still shows its heading and
 * dividers.
 */
@Composable
fun SettingsSections(
    sections: List<SettingsSection>,
    onSettingsListItemClick: (SettingsListItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Each section gets 34dp top padding, which also separates it from the thick divider
        // ending the previous section.
        sections.forEach { settingsSection ->
            Column(modifier = Modifier.padding(top = 34.dp)) {
                // The string resource is resolved first and then uppercased. The heading semantics
                // let accessibility services jump between sections, and the test tag comes from
                // the section model.
                Text(
                    text = stringResource(settingsSection.titleResId).uppercase(),
                    modifier = Modifier
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                        .semantics { heading() }
                        .testTag(settingsSection.testTag),
                    color = ScootersTheme.colorScheme.textAccent,
                    style = ScootersTheme.typography.labelMediumRegular,
                )
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
                // Each row is followed by a thin divider. The divider before the loop sits above
                // the first row, so every row is enclosed.
                settingsSection.listItems.forEach { settingsListItem ->
                    SettingsListItem(
                        title = stringResource(settingsListItem.titleResId),
                        onClick = { onSettingsListItemClick(settingsListItem) },
                        modifier = Modifier.testTag(settingsListItem.testTag),
                    )
                    HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
                }
                // This 8dp bar closes the section and replaces the thin divider's look under the
                // last row.
                HorizontalDivider(
                    thickness = 8.dp,
                    color = ScootersTheme.colorScheme.backgroundVariant,
                )
            }
        }
    }
}

@Composable
fun SettingsListItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because clickable comes before padding, the tap and ripple area includes the 20dp vertical
    // and horizontal margins.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes all leftover width, pushing the arrow to the row's end even for short
        // titles.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.titleLargeRegular,
        )
        Spacer(Modifier.width(16.dp))
        // A null description marks the arrow as decorative. The auto-mirrored vector flips to
        // point left in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = ScootersTheme.colorScheme.onBackgroundSecondary,
        )
    }
}

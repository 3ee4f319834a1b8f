/*
 * Shows a user's name above their email in a column aligned to the top and start, each in its own
 * theme style and colour and indented by the theme's default horizontal content margin. The name
 * may wrap to two lines and the email stays on one, each cut with an ellipsis when too long. Each
 * text carries a test tag so UI tests can find it.
 */
package com.melvilor.ui.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier applies to the whole column, while each Text starts from a fresh Modifier,
 * so its padding and tag act inside whatever the caller sets.
 */
@Composable
fun UserNameAndEmail(
    name: String,
    email: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = name,
            style = ScootersTheme.typography.displaySmallRegular,
            color = ScootersTheme.colorScheme.onBackground,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault, vertical = 0.dp)
                .testTag(ComposeTestTags.Settings.UserInfo.FULL_NAME.identifier),
        )
        // A long address is cut to one line with an ellipsis rather than wrapping under the name.
        Text(
            text = email,
            style = ScootersTheme.typography.bodyMediumRegular,
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault, vertical = 0.dp)
                .testTag(ComposeTestTags.Settings.UserInfo.EMAIL.identifier),
        )
    }
}

/*
 * Draws a themed top app bar as a horizontal row: a navigation icon button, an optional title, and
 * an optional trailing action icon button. Each button takes its click handler, icon painter,
 * content description and optional test tag from an AppBarButtonState. The bar fills the available
 * width, can raise itself with a drop shadow, and pads its content away from the top inset. Two
 * previews render the bar with and without the action button.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.addModifierIfNotNull
import com.melvilor.utils.safeDrawingPaddingTop
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.melvilor.ui.common.composables.theme.ScootersIcons

/**
 * The end padding depends on the action button. With one, it is 8.dp, so the 48.dp button sits
 * close to the edge. Without one, it is 16.dp. The background comes before both padding modifiers,
 * so it also fills the space they add.
 */
@Composable
fun ScootersTopAppBar(
    navigationButtonState: AppBarButtonState,
    modifier: Modifier = Modifier,
    title: String? = null,
    actionButtonState: AppBarButtonState? = null,
    showDropShadow: Boolean = true,
    backgroundColor: Color = ScootersTheme.colorScheme.surface
) = Row(
    modifier = modifier
        .addModifierIf(showDropShadow) { Modifier.zIndex(1f).shadow(8.dp) }
        .fillMaxWidth()
        .background(backgroundColor)
        .padding(
            start = 8.dp,
            top = 16.dp,
            end = actionButtonState?.let { 8.dp } ?: 16.dp,
            bottom = 16.dp
        )
        .safeDrawingPaddingTop(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // The button is fixed at 48.dp. A test tag is attached only when navigationButtonState.testTag
    // is not null.
    IconButton(
        onClick = navigationButtonState.onClick,
        modifier = Modifier
            .size(48.dp)
            .addModifierIfNotNull(navigationButtonState.testTag) { tag -> Modifier.testTag(tag) }
    ) {
        // No tint is passed here, so the icon uses the default content color, unlike the action
        // icon, which uses the outline color.
        Icon(
            painter = navigationButtonState.icon,
            contentDescription = navigationButtonState.contentDescription
        )
    }
    // The title takes weight(1f), so it fills the leftover width and pushes the action button to
    // the end. Without a title, the action button sits directly after the navigation button.
    title?.let {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .testTag(ComposeTestTags.ScootersTopAppBar.Text.TITLE.identifier),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.titleLargeRegular
        )
    }
    // This is the only place the action button is drawn, and it is skipped entirely when
    // actionButtonState is null.
    actionButtonState?.let {
        IconButton(
            onClick = actionButtonState.onClick,
            modifier = Modifier
                .size(48.dp)
                .addModifierIfNotNull(actionButtonState.testTag) { tag -> Modifier.testTag(tag) }
        ) {
            Icon(
                painter = actionButtonState.icon,
                contentDescription = actionButtonState.contentDescription,
                tint = ScootersTheme.colorScheme.outline
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScootersTopAppBarPreview() = ScootersTheme {
    ScootersTopAppBar(
        navigationButtonState = AppBarButtonState(
            icon = rememberVectorPainter(ScootersIcons.ChevronLeft),
            contentDescription = "",
            onClick = {}
        ),
        title = "Top bar title"
    )
}

/**
 * This preview adds an action button, so it shows the 8.dp end padding case.
 */
@Preview(showBackground = true)
@Composable
private fun ScootersTopAppBarRightIconPreview() = ScootersTheme {
    ScootersTopAppBar(
        navigationButtonState = AppBarButtonState(
            icon = rememberVectorPainter(ScootersIcons.ChevronLeft),
            contentDescription = "",
            onClick = {}
        ),
        title = "Top bar title",
        actionButtonState = AppBarButtonState(
            icon = rememberVectorPainter(ScootersIcons.ChevronRight),
            contentDescription = "",
            onClick = {}
        )
    )
}

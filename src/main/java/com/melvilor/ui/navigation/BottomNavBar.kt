/*
 * Draws the bottom navigation bar from the BottomNavTab entries. It reads the NavController's
 * current back stack entry as Compose state, so the bar recomposes on every navigation change.
 * Each tab's selected flag sets its icon, its label weight and its colors. A click does not
 * navigate here: it is passed to the caller's onTabClick callback. A preview shows the bar inside
 * ScootersTheme with a new controller.
 */
package com.melvilor.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.containsBackStackEntry

/**
 * The bar keeps no state of its own and works out selection from the back stack, so the highlight
 * only moves when the caller navigates in onTabClick.
 */
@Composable
fun BottomNavBar(
    navController: NavController,
    onTabClick: (BottomNavTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The entry is null until a graph is set on the controller, as in the preview.
    val currentEntry by navController.currentBackStackEntryAsState()
    // When the destination is null, both id comparisons below are false, so only the order
    // back-stack check can select a tab.
    val destination = currentEntry?.destination
    NavigationBar(modifier = modifier.fillMaxWidth(), windowInsets = NavigationBarDefaults.windowInsets) {
        // Tabs are laid out in enum declaration order, so reordering BottomNavTab reorders the
        // bar.
        BottomNavTab.entries.forEach { tab ->
            // A tab is selected when the current destination or its parent graph is the tab's destination;
            // the order tab also stays selected while the order screen is anywhere on the back stack.
            val selected = destination?.id == tab.destinationId || destination?.parent?.id == tab.destinationId
                || (tab == BottomNavTab.ORDER && navController.containsBackStackEntry(R.id.orderFragment))
            // The indicator is transparent, so a selected tab shows only through its red icon and
            // text, its active icon and its bold label.
            NavigationBarItem(
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color(0xFFD92030),
                    selectedTextColor = Color(0xFFD92030),
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = ScootersTheme.colorScheme.onSurface,
                    unselectedTextColor = ScootersTheme.colorScheme.onSurface,
                ),
                selected = selected,
                onClick = { onTabClick(tab) },
                label = {
                    Text(
                        text = stringResource(tab.label),
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ScootersTheme.typography.labelSmallRegular,
                    )
                },
                modifier = Modifier.testTag(tab.testTag.identifier),
                icon = {
                    Icon(
                        painter = painterResource(id = if (selected) tab.activeIcon else tab.defaultIcon),
                        contentDescription = stringResource(tab.label),
                    )
                },
            )
        }
    }
}

@Composable
@Preview
private fun BottomNavPreview() {
    // With no graph attached, the preview shows the bar with nothing navigated to.
    ScootersTheme(AppTheme.DEFAULT) {
        BottomNavBar(navController = rememberNavController(), onTabClick = {})
    }
}

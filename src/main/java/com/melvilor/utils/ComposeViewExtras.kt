package com.melvilor.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel

/**
 * Applies the corresponding [AppTheme] to the content of the given [ComposeView]
 *
 * @param appThemeOverride Whether to override the app's theme with a specific theme for this view
 * @param renderBeforeStartupDialogDismissed Whether to render even if the startup dialog has not
 * yet been dismissed
 */
fun ComposeView.setThemedContent(
    appThemeOverride: AppTheme? = null,
    renderBeforeStartupDialogDismissed: Boolean = false,
    content: @Composable () -> Unit
) {
    setContent {
        // Collected inside setContent so changes to any of these flows recompose the themed
        // content.
        val startupDialogDismissed by getMainViewModel()
            .startupDialogDismissed
            .collectAsStateWithLifecycle()
        val appTheme by getMainViewModel().appTheme.collectAsStateWithLifecycle()
        val loyaltyLevelThemingDetails by getMainViewModel()
            .loyaltyLevelThemingDetails
            .collectAsStateWithLifecycle()

        // Nothing is drawn until the startup dialog is dismissed, unless the caller opts in.
        if (startupDialogDismissed || renderBeforeStartupDialogDismissed) {
            // The override replaces only the applied theme. The selected theme keeps the app-wide
            // theme so both stay available.
            ScootersTheme(
                appliedAppTheme = appThemeOverride ?: appTheme,
                selectedAppTheme = appTheme,
                loyaltyLevelThemingDetails = loyaltyLevelThemingDetails ?: LoyaltyLevelThemingDetails.default,
                content = content
            )
        }
    }
}

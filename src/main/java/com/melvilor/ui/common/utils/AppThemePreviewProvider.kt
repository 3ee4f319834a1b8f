/*
 * Supplies every AppTheme entry, so a parameterised preview renders once for each theme.
 */
package com.melvilor.ui.common.utils

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.models.AppTheme

class AppThemePreviewProvider : CollectionPreviewParameterProvider<AppTheme>(
    collection = AppTheme.entries
)

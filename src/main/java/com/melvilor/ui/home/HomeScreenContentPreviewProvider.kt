/*
 * Feeds both sign-in states to a preview, signed in first and then signed out, so that preview
 * renders twice.
 */
package com.melvilor.ui.home

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class HomeScreenContentPreviewProvider : CollectionPreviewParameterProvider<HomeScreenContentPreviewParams>(
    listOf(
        HomeScreenContentPreviewParams(isSignedIn = true),
        HomeScreenContentPreviewParams(isSignedIn = false),
    ),
)

/*
 * Fills all the space it is given and centers a circular spinner in it; a preview renders it
 * inside ScootersTheme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.blockClicks

@Composable
fun ScootersProgressIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier is extended rather than replaced, and blockClicks comes after
    // fillMaxSize, so it applies to the whole filled area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .blockClicks(),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is given, so the spinner animates indefinitely.
        CircularProgressIndicator()
    }
}

@Preview
@Composable
private fun ScootersProgressIndicatorPreview() {
    ScootersTheme {
        ScootersProgressIndicator()
    }
}

package com.melvilor.ui.scan.composables

import androidx.compose.ui.tooling.preview.Preview

/**
 * A preview drawn on a background, as the scan previews name it.
 */
@Preview(showBackground = true)
annotation class PreviewWithBackground

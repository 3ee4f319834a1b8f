package com.melvilor.ui.common.composables

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews with the app's background.
 */
@Preview(showBackground = true)
annotation class ScootersPreview

/**
 * Previews in light and dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ScootersPreviews

/**
 * Previews in light and dark mode, for theme-dependent content.
 */
@Preview(name = "Light theme", showBackground = true)
@Preview(name = "Dark theme", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

/**
 * A preview sized like a card in a list.
 */
@Preview(showBackground = true, widthDp = 360)
annotation class CardPreview

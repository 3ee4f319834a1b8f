/*
 * Fixes the icon size for tiles at 48 dp wide by 32 dp high.
 */
package com.melvilor.ui.checkout.util

import androidx.compose.ui.unit.dp

object TileConstants {
    val iconWidth = 48.dp
    val iconHeight = 32.dp
}

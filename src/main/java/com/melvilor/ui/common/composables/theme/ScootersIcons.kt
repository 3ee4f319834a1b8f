/*
 * Gives Compose code app-named chevron icons backed by Material's auto-mirrored arrows.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's vector icons used by Compose screens.
 */
object ScootersIcons {
    /**
     * Auto-mirrored, so in right-to-left layouts this chevron points right.
     */
    val ChevronLeft: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowLeft
    val ChevronRight: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

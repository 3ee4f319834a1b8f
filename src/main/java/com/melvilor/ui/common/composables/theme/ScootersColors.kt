/*
 * Groups color palettes; Light is a concrete ScootersLightColors instance.
 */
package com.melvilor.ui.common.composables.theme

object ScootersColors {
    object Light : ScootersLightColors()
}

/*
 * Defines three alternative light palettes as singletons under one namespace object. Each palette
 * subclasses ScootersLightColors and replaces the same nineteen roles: the primary-family colors,
 * the secondary-family colors and two two-stop surface gradients. Any role a palette does not
 * override keeps the base class value, so each palette is the base light scheme plus these
 * replacements. Every value is a separate literal rather than a reference, so a color shared
 * between roles must be edited in each place.
 */
package com.melvilor.ui.elf

import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersLightColors

/**
 * Holds no state of its own; each nested palette object is created the first time it is accessed.
 */
object ElfColors {

    object Narwhal : ScootersLightColors() {
        /**
         * Each Color literal packs ARGB as 0xAARRGGBB, and the leading FF alpha makes every color
         * in these palettes fully opaque.
         */
        override val primary = Color(0xFF4379D1)
        override val primaryContainer = Color(0xFFEFFAFA)
        override val onPrimaryContainer = Color(0xFF22438B)
        override val outlinePrimary = Color(0xFF6CAEDF)
        override val textTertiary = Color(0xFF22438B)
        override val buttonBackgroundDestructive = Color(0xFFEFFAFA)
        override val buttonBackgroundPrimary = Color(0xFF4379D1)

        override val secondary = Color(0xFF00A1A0)
        override val secondaryContainer = Color(0xFFEFFAFA)
        override val onSecondaryContainer = Color(0xFF006A69)
        override val secondaryFill = Color(0xFF007F80)
        override val secondaryVariant = Color(0xFF1FBEBC)
        override val outlineSecondary = Color(0xFF1FBEBC)
        override val buttonBackgroundSuccess = Color(0xFF00A1A0)
        override val buttonBackgroundSuccessAlt = Color(0xFFD9F5F5)

        /**
         * These gradient stops reuse this palette's own roles: gradient 01 runs from
         * onPrimaryContainer (0xFF22438B) to primary (0xFF4379D1), and gradient 02 runs from
         * onSecondaryContainer (0xFF006A69) to secondary (0xFF00A1A0).
         */
        override val surfaceGradient01_1of2 = Color(0xFF22438B)
        override val surfaceGradient01_2of2 = Color(0xFF4379D1)
        override val surfaceGradient02_1of2 = Color(0xFF006A69)
        override val surfaceGradient02_2of2 = Color(0xFF00A1A0)
    }

    object Buddy : ScootersLightColors()
    {
        override val primary = Color(0xFF13A400)
        override val primaryContainer = Color(0xFFEAFFE3)
        override val onPrimaryContainer = Color(0xFF028914)
        override val outlinePrimary = Color(0xFF13A400)
        override val textTertiary = Color(0xFF0B4D20)
        override val buttonBackgroundDestructive = Color(0xFFEBF9E6)
        override val buttonBackgroundPrimary = Color(0xFF13A400)

        /**
         * Primary and secondary are both 0xFF13A400 here, so anything drawn with either role looks
         * the same unless one literal is changed.
         */
        override val secondary = Color(0xFF13A400)
        override val secondaryContainer = Color(0xFFEBF9E6)
        override val onSecondaryContainer = Color(0xFF076324)
        override val secondaryFill = Color(0xFF076324)
        override val secondaryVariant = Color(0xFF13A400)
        override val outlineSecondary = Color(0xFF13A400)
        override val buttonBackgroundSuccess = Color(0xFF028914)
        override val buttonBackgroundSuccessAlt = Color(0xFFEBF9E6)

        /**
         * Both gradients are identical here, running from the textTertiary value 0xFF0B4D20 to the
         * primary value 0xFF13A400.
         */
        override val surfaceGradient01_1of2 = Color(0xFF0B4D20)
        override val surfaceGradient01_2of2 = Color(0xFF13A400)
        override val surfaceGradient02_1of2 = Color(0xFF0B4D20)
        override val surfaceGradient02_2of2 = Color(0xFF13A400)
    }

    object Jovie : ScootersLightColors() {
        override val primary = Color(0xFFD92030)
        override val primaryContainer = Color(0xFFFAE9EC)
        override val onPrimaryContainer = Color(0xFFAB192D)
        override val outlinePrimary = Color(0xFFFF799A)
        override val textTertiary = Color(0xFF961538)
        override val buttonBackgroundDestructive = Color(0xFFF3C7CF)
        override val buttonBackgroundPrimary = Color(0xFFDE0E61)

        override val secondary = Color(0xFFDE0E61)
        override val secondaryContainer = Color(0xFFFFF4F5)
        override val onSecondaryContainer = Color(0xFF961538)
        override val secondaryFill = Color(0xFFD92030)
        override val secondaryVariant = Color(0xFFFF799A)
        override val outlineSecondary = Color(0xFFFF799A)
        override val buttonBackgroundSuccess = Color(0xFFD92030)
        override val buttonBackgroundSuccessAlt = Color(0xFFFFF4F5)

        /**
         * Unlike the other palettes, the first gradient starts at a value (0xFF750F1D) that no
         * other role uses; its end stop matches secondary and buttonBackgroundPrimary.
         */
        override val surfaceGradient01_1of2 = Color(0xFF750F1D)
        override val surfaceGradient01_2of2 = Color(0xFFDE0E61)
        override val surfaceGradient02_1of2 = Color(0xFF961538)
        override val surfaceGradient02_2of2 = Color(0xFFD92030)
    }

}

/*
 * Defines six fixed color palettes as singleton subclasses of ScootersLightColors. Each one
 * replaces the text, button, outline and badge colors and leaves every other inherited color as
 * the base class sets it. Each palette also adds greetingText, which is not in the base type, so
 * callers can reach it only through the concrete object and not through a ScootersLightColors
 * reference.
 */
package com.melvilor.ui.candyland

import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersLightColors

object CandyLandColors {

    /**
     * Each literal is packed ARGB with an alpha byte of 0xFF, so every color in this file is fully
     * opaque.
     */
    object Default : ScootersLightColors() {
        override val textTertiary = Color(0xFFAC589E)
        override val textAccent = Color(0xFFAC589E)
        override val buttonBackgroundPrimary = Color(0xFFD76EC5)
        override val buttonBackgroundSuccess = Color(0xFF5DA445)

        /**
         * This line must stay below buttonBackgroundPrimary because properties are initialized in
         * declaration order. Moving it up would read the override before it is set.
         */
        override val outlinePrimary = buttonBackgroundPrimary
        override val profileBadge = Color(0xFF1D9DCF)

        /**
         * This is the same literal as profileBadge, but it is a separate value, so changing one
         * leaves the other as it is.
         */
        val greetingText = Color(0xFF1D9DCF)
    }

    object GrammaNutt : ScootersLightColors() {
        override val textTertiary = Color(0xFF09387E)
        override val textAccent = Color(0xFF09387E)
        override val buttonBackgroundPrimary = Color(0xFF0B469D)
        override val buttonBackgroundSuccess = Color(0xFFFD5697)

        override val outlinePrimary = buttonBackgroundPrimary

        override val profileBadge = Color(0xFF0B469D)

        val greetingText = Color(0xFF0B469D)
    }

    object QueenFrostine : ScootersLightColors() {
        override val textTertiary = Color(0xFF0073A7)
        override val textAccent = Color(0xFF0073A7)
        override val buttonBackgroundPrimary = Color(0xFF0090D1)
        override val buttonBackgroundSuccess = Color(0xFFE463B4)

        override val outlinePrimary = buttonBackgroundPrimary

        override val profileBadge = Color(0xFFD5137C)

        val greetingText = Color(0xFFD5137C)
    }

    /**
     * In this palette, textTertiary, textAccent, buttonBackgroundPrimary and profileBadge all
     * share one value.
     */
    object Jolly : ScootersLightColors() {
        override val textTertiary = Color(0xFF5C1F78)
        override val textAccent = Color(0xFF5C1F78)
        override val buttonBackgroundPrimary = Color(0xFF5C1F78)
        override val buttonBackgroundSuccess = Color(0xFFFF573C)

        override val outlinePrimary = buttonBackgroundPrimary

        override val profileBadge = Color(0xFF5C1F78)

        val greetingText = Color(0xFF5C1F78)
    }

    object MrMint : ScootersLightColors() {
        override val textTertiary = Color(0xFFCA4282)
        override val textAccent = Color(0xFFCA4282)
        override val buttonBackgroundPrimary = Color(0xFFFC53A3)
        override val buttonBackgroundSuccess = Color(0xFF473678)

        override val outlinePrimary = buttonBackgroundPrimary

        override val profileBadge = Color(0xFFFC53A3)

        val greetingText = Color(0xFFFC53A3)
    }

    object KingCandy : ScootersLightColors() {
        override val textTertiary = Color(0xFFCB5C36)
        override val textAccent = Color(0xFFCB5C36)
        override val buttonBackgroundPrimary = Color(0xFFFE7344)
        override val buttonBackgroundSuccess = Color(0xFFA45EAE)

        override val outlinePrimary = buttonBackgroundPrimary

        /**
         * Unlike MrMint and Jolly, profileBadge here does not equal buttonBackgroundPrimary, so
         * the badge and the buttons differ.
         */
        override val profileBadge = Color(0xFFFD7242)

        val greetingText = Color(0xFFFD7242)
    }

}

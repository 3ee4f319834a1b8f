/*
 * Holds preview content for the button composables as composable lambdas stored in vals of a
 * single object, so each lambda is built once when the object is first used and is then reused.
 * Each lambda draws fixed sample buttons whose onClick does nothing, and each varies size, icon,
 * enabled state, secondary text or colours. The lambdas share no state. The gradient samples read
 * ScootersTheme.colorScheme while composing, so their colours follow whatever scheme that provides
 * at that point.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

// Preview content for the button composables.
internal object `ComposableSingletons$ButtonsKt` {

    /**
     * Shows the three sizes first, then the icon variants, then a disabled one, with 16 dp between
     * them so they can be compared side by side. painterResource is itself composable, so it is
     * called here inside the composable body and not stored ahead of time.
     */
    internal val `lambda$_437373852`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            PrimaryButton(
                onClick = {},
                text = "Large",
                modifier = Modifier,
                size = ButtonSize.LARGE
            )
            PrimaryButton(
                onClick = {},
                text = "Medium",
                modifier = Modifier,
                size = ButtonSize.MEDIUM
            )
            PrimaryButton(
                onClick = {},
                text = "Small",
                modifier = Modifier,
                size = ButtonSize.SMALL
            )
            PrimaryButton(
                onClick = {},
                text = "Medium Icon",
                modifier = Modifier,
                icon = painterResource(R.drawable.ic_nitro),
                size = ButtonSize.MEDIUM
            )
            PrimaryButton(
                onClick = {},
                text = "Small Icon",
                modifier = Modifier,
                icon = painterResource(R.drawable.ic_nitro),
                size = ButtonSize.SMALL
            )
            // Only enabled = false separates this from the previous button, so any visual
            // difference comes from the disabled state alone.
            PrimaryButton(
                onClick = {},
                text = "Small Icon Disabled",
                modifier = Modifier,
                enabled = false,
                icon = painterResource(R.drawable.ic_nitro),
                size = ButtonSize.SMALL
            )
        }
    }

    /**
     * Passes only the required arguments plus size, so colours and modifier come from
     * PrimaryButton's own defaults.
     */
    internal val `lambda$174370775`: @Composable () -> Unit = {
        PrimaryButton(
            onClick = {},
            text = "Compose Primary Button",
            size = ButtonSize.LARGE
        )
    }

    /**
     * horizontalGradient spreads the listOf entries from left to right, so the first theme colour
     * is on the left edge and the second on the right.
     */
    internal val `lambda$671071386`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            PrimaryButton(
                onClick = {},
                text = "Primary with Gradient",
                size = ButtonSize.LARGE,
                colors = PrimaryButtonDefaults.colors(
                    Brush.horizontalGradient(
                        listOf(
                            ScootersTheme.colorScheme.surfaceGradient01_1of2,
                            ScootersTheme.colorScheme.surfaceGradient01_2of2
                        )
                    )
                )
            )
        }
    }

    internal val `lambda$602062102`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            SecondaryButton(
                onClick = {},
                text = "Secondary",
                modifier = Modifier,
                size = ButtonSize.LARGE
            )
            // Uses the same text and size as the button above and adds enabled = false and an
            // icon, so both changes show against an unchanged baseline.
            SecondaryButton(
                onClick = {},
                text = "Secondary",
                modifier = Modifier,
                enabled = false,
                size = ButtonSize.LARGE,
                icon = painterResource(R.drawable.ic_nitro)
            )
        }
    }

    /**
     * In "$10.00" a digit follows the dollar sign, which Kotlin does not read as a template, so
     * the text appears literally as $10.00.
     */
    internal val `lambda$396606995`: @Composable () -> Unit = {
        TwoTextsButton(
            onClick = {},
            text = "Two Texts Button",
            secondaryText = "$10.00"
        )
    }

    /**
     * Passes null for secondaryText to show the case with a single text.
     */
    internal val `lambda$_1666473052`: @Composable () -> Unit = {
        TwoTextsButton(
            onClick = {},
            text = "Two Texts Button with No Secondary Text",
            secondaryText = null
        )
    }

    /**
     * Same gradient as the primary sample, here passed through TwoTextButtonDefaults.buttonColors
     * with a secondary amount.
     */
    internal val `lambda$1249263708`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            TwoTextsButton(
                onClick = {},
                text = "Two Texts",
                secondaryText = "$10.00",
                colors = TwoTextButtonDefaults.buttonColors(
                    Brush.horizontalGradient(
                        listOf(
                            ScootersTheme.colorScheme.surfaceGradient01_1of2,
                            ScootersTheme.colorScheme.surfaceGradient01_2of2
                        )
                    )
                )
            )
        }
    }

    /**
     * No Material TextButton is imported, so this call resolves to the TextButton in this package.
     */
    internal val `lambda$1628784345`: @Composable () -> Unit = {
        TextButton(
            text = "Text Button",
            onClick = {}
        )
    }
}

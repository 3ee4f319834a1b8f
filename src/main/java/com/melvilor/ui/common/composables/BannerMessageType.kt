/*
 * Maps each banner severity to a drawable icon resource and, through composable getters, to a
 * container colour and an icon colour from the current theme, so the colours can only be read
 * during composition.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

enum class BannerMessageType(val icon: Int) {
    INFO(R.drawable.ic_banner_info),
    WARNING(R.drawable.ic_banner_warning),
    ERROR(R.drawable.ic_banner_error),
    SUCCESS(R.drawable.ic_banner_success);

    /**
     * WARNING and ERROR both take colours from the error container family, told apart only by the
     * plain and alternate roles.
     */
    val containerColor: Color
        @Composable
        get() = when (this) {
            INFO -> ScootersTheme.colorScheme.tertiaryContainer
            WARNING -> ScootersTheme.colorScheme.errorContainer
            ERROR -> ScootersTheme.colorScheme.errorContainerAlt
            SUCCESS -> ScootersTheme.colorScheme.secondaryContainer
        }

    /**
     * The when covers all four entries as an expression, so adding an entry will not compile until
     * a colour is chosen here.
     */
    val iconColor: Color
        @Composable
        get() = when (this) {
            INFO -> ScootersTheme.colorScheme.tertiary
            SUCCESS -> ScootersTheme.colorScheme.secondary
            WARNING -> ScootersTheme.colorScheme.errorVariant
            ERROR -> ScootersTheme.colorScheme.error
        }
}

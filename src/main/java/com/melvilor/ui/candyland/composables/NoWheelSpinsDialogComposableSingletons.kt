/*
 * Holds one shared composable lambda, created once with a fixed key and tracked set to false, that
 * draws NoWheelSpinsDialog in the default theme.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.models.AppTheme

object `ComposableSingletons$NoWheelSpinsDialogKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -222670294,
        tracked = false,
        block = @Composable {
            // onGoToMenuClick and onDismiss are both empty, so neither has any effect.
            NoWheelSpinsDialog(
                appTheme = AppTheme.DEFAULT,
                onGoToMenuClick = {},
                onDismiss = {},
            )
        }
    ) as Function2<Composer, Int, Unit>
}

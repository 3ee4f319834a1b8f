/*
 * Holds one shared composable lambda, created once with a fixed key and tracked set to false, that
 * draws CandyLandHomeScreenContent in the Candy Land default theme.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.mocks.candyLandUiModelMock

object `ComposableSingletons$CandyLandHomeScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1309583508,
        tracked = false,
        block = @Composable {
            // The mock UI model fills the screen, and all five callbacks are empty, so none of
            // them has any effect.
            CandyLandHomeScreenContent(
                AppTheme.CANDY_LAND_DEFAULT,
                candyLandUiModelMock,
                {},
                {},
                {},
                {},
                {},
            )
        }
    ) as Function2<Composer, Int, Unit>
}

/*
 * Holds one shared composable lambda that draws CandyLandHomeHeader with the default theme and
 * counts read from the mock model.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.mocks.candyLandUiModelMock

object `ComposableSingletons$CandyLandHomeHeaderKt` {
    /**
     * Created once with a fixed key and tracked set to false; the cast exposes it as a plain
     * (Composer, Int) function.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1097161774,
        tracked = false,
        block = @Composable { CandyLandHomeHeader(AppTheme.DEFAULT, {}, candyLandUiModelMock.remainingSweepstakesEntryCount, candyLandUiModelMock.remainingWheelSpinCount) }
    ) as Function2<Composer, Int, Unit>
}

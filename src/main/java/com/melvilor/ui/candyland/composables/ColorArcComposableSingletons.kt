/*
 * Holds one shared composable lambda, created once with a fixed key and tracked set to false, that
 * draws ColorArc with a modifier fixing its height at 100 dp.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ColorArcKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2112192106,
        tracked = false,
        block = @Composable { ColorArc(Modifier.height(100.dp)) }
    ) as Function2<Composer, Int, Unit>
}

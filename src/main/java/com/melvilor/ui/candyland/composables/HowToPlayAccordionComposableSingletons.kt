/*
 * Holds one shared composable lambda, created once with a fixed key, that draws HowToPlayAccordion
 * with an empty callback, so that callback does nothing.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$HowToPlayAccordionKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1641845782,
        tracked = false,
        block = @Composable { HowToPlayAccordion({ }) }
    ) as Function2<Composer, Int, Unit>
}

/*
 * Holds one shared composable lambda, created once with a fixed key and tracked set to false, that
 * draws QuantityLabel with the wheel icon and wheel-spin plural text.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import com.melvilor.R

object `ComposableSingletons$QuantityLabelKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 724424056,
        tracked = false,
        block = @Composable {
            // The icon and text are looked up in resources while composing, and the quantity is a
            // fixed 3.
            QuantityLabel(
                icon = painterResource(R.drawable.ic_candy_land_wheel),
                quantity = 3,
                text = pluralStringResource(R.plurals.wheel_spins, 2),
            )
        }
    ) as Function2<Composer, Int, Unit>
}

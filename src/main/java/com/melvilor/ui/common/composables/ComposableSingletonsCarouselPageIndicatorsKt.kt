/*
 * Keeps two composable lambdas that draw CarouselPageIndicators with 16 dp vertical padding. One
 * is set to page 1 of 5, and the other to page 20 of 50, which shows the indicators with a much
 * larger page count.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CarouselPageIndicatorsKt` {
    internal val `lambda$-1047834547`: @Composable () -> Unit = {
        CarouselPageIndicators(
            currentPage = 1,
            totalPages = 5,
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }

    internal val `lambda$1295310417`: @Composable () -> Unit = {
        CarouselPageIndicators(
            currentPage = 20,
            totalPages = 50,
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}

/*
 * Holds two stored composable lambdas that render SmilesEarnedSection with the value 10, differing
 * only in the boolean argument.
 */
package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsSmilesEarnedSectionKt {
    internal val smilesEarnedSectionPreview: @Composable () -> Unit = { SmilesEarnedSection(10, false) }

    internal val smilesEarnedSectionPreviewAlt: @Composable () -> Unit = { SmilesEarnedSection(10, true) }
}

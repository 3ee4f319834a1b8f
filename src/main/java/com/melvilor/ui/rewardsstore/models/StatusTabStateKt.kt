/*
 * Remembers a StatusTabState across recompositions and rebuilds it only when one of its three
 * callbacks is unequal to its previous value.
 */
@file:JvmName("StatusTabStateKt")

package com.melvilor.ui.rewardsstore.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberStatusTabState(
    onViewHistoryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
): StatusTabState = remember(
    onViewHistoryClick,
    onAddPromoClick,
    onMissingSmilesClick,
) {
    // Skipped whenever all keys match, so the returned holder keeps the callbacks it was first
    // built with.
    StatusTabState(
        onViewHistoryClick = onViewHistoryClick,
        onAddPromoClick = onAddPromoClick,
        onMissingSmilesClick = onMissingSmilesClick,
    )
}

/*
 * Builds a StatusTrackerCardState during composition and keeps the same instance across
 * recompositions. A new instance is built only when the data state or either callback differs from
 * the previous call.
 */
@file:JvmName("StatusTrackerCardStateKt")

package com.melvilor.ui.home.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melvilor.data.models.DataState

@Composable
fun rememberStatusTrackerCardState(
    uiState: DataState<StatusTrackerCardUiModel>,
    onCardClick: () -> Unit,
    onHelpClick: () -> Unit,
) = remember(uiState, onCardClick, onHelpClick) {
    StatusTrackerCardState(
        uiState = uiState,
        onCardClick = onCardClick,
        onHelpClick = onHelpClick,
    )
}

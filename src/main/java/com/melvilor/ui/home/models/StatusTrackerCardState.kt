/*
 * Bundles a status tracker card's data state with its card-click and help-click callbacks into one
 * value for the view.
 */
package com.melvilor.ui.home.models

import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState

@KoverIgnore("View-level helper")
data class StatusTrackerCardState(
    val uiState: DataState<StatusTrackerCardUiModel>,
    val onCardClick: () -> Unit,
    val onHelpClick: () -> Unit,
)

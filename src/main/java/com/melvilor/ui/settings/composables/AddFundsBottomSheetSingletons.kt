/*
 * Holds one reusable composable that shows AddFundsBottomSheet already open, with empty handlers,
 * so it needs no caller state.
 */
package com.melvilor.ui.settings.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

// Shared composable lambda showing the sheet expanded with no-op callbacks.
@OptIn(ExperimentalMaterial3Api::class)
public object `ComposableSingletons$AddFundsBottomSheetKt` {
  /**
   * The sheet state is remembered inside this lambda, so each place it is composed keeps its own
   * state across recompositions.
   */
  internal val `lambda$-710954999`: @Composable (() -> Unit) = {
    AddFundsBottomSheet({},
        {},
        {},
        {},
        sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded))
  }
}

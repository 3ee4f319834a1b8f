package com.melvilor.ui.home.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberContentCardButtonState (
  text: String,
  onClick: () -> Unit
): ContentCardButtonState {
  // Keyed on both inputs, so a new onClick instance recreates the state.
  return remember(text, onClick) {
    ContentCardButtonState (
      text = text,
      onClick = onClick
    )
  }
}

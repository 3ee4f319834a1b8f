/*
 * Builds a ContentCardButtonState from text and click action, kept across recompositions until
 * either key changes.
 */
package com.melvilor.ui.home.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberContentCardButtonState (
  buttonText: String,
  buttonAction: () -> Unit
): ContentCardButtonState {
  return remember(buttonText, buttonAction) {
    ContentCardButtonState (
      text = buttonText,
      onClick = buttonAction
    )
  }
}

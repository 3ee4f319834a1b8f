/*
 * Bundles an app bar button's icon, accessibility label, click action and optional test tag into
 * one immutable value.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.graphics.painter.Painter
import com.melvilor.KoverIgnore

@KoverIgnore(reason = "View-level helper")
data class AppBarButtonState(
  val icon: Painter,
  val contentDescription: String,
  val onClick: () -> Unit,
  val testTag: String? = null,
)

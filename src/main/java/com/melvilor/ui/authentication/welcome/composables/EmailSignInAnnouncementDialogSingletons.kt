/*
 * Holds one composable lambda that shows EmailSignInAnnouncementDialog with both callbacks doing
 * nothing, so any code that needs this content reads a stored value instead of building a new
 * lambda.
 */
package com.melvilor.ui.authentication.welcome.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * As a Kotlin object, it creates the lambda once, on first access, and every later read returns
 * that same instance.
 */
internal object `ComposableSingletons$EmailSignInAnnouncementDialogKt` {
  // Preview content: the dialog with no-op callbacks and the default modifier
  internal val `lambda-2`: @Composable () -> Unit = {
      EmailSignInAnnouncementDialog({}, {})
  }
}

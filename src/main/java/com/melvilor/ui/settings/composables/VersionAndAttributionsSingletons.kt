package com.melvilor.ui.settings.composables

import androidx.compose.runtime.Composable

// Shared composable lambda showing the version row with no-op callbacks.
public object `ComposableSingletons$VersionAndAttributionsKt` {
  /**
   * Empty callbacks capture nothing, so one shared instance serves every caller.
   */
  internal val `lambda$-701891499`: @Composable (() -> Unit) = {
    VersionAndAttributions({},
        {})
  }
}

/*
 * Immutable snapshot of the build and device details shown by the debug panel, filled in by
 * DebugInfoViewModel.
 */
package com.melvilor.ui.settings.debugpanel

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "For debug purposes only")
data class DebugInfoUiModel(
    val appVersion: String,
    val deviceInfo: String,
    val applicationId: String,
    val productFlavor: String,
    val buildType: String,
    val scootersApiBaseUrl: String,
)

/*
 * Stores a no-argument composable lambda that draws SmilesExpireReminder.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable

internal val smilesExpireReminderPreviewContent: @Composable () -> Unit = {
    SmilesExpireReminder()
}

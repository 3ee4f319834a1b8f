/*
 * Groups a header action's label, click handler and optional layout modifier.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.ui.Modifier

data class RewardStoreSectionHeaderAction(
    val label: String,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
)

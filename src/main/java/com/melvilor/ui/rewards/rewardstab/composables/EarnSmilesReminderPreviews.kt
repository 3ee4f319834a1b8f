/*
 * Wraps the argument-less EarnSmilesReminder in a stored composable lambda value.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.runtime.Composable

val earnSmilesReminderLambda: @Composable () -> Unit = {
    EarnSmilesReminder()
}

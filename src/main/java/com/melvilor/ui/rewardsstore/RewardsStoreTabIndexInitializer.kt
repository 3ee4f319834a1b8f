package com.melvilor.ui.rewardsstore

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Creates the selected tab index state, starting at zero.
 */
internal object RewardsStoreTabIndexInitializer : () -> MutableIntState {
    /**
     * Every call makes a new state, so selection starts at the first tab.
     */
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}

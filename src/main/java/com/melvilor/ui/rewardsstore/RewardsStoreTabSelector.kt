package com.melvilor.ui.rewardsstore

import androidx.compose.runtime.MutableIntState

/**
 * Sets the selected tab index to the given [index].
 *
 * @param index the index of the tab to select
 */
internal class RewardsStoreTabSelector(
    private val index: Int,
    private val tabIndexState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Not range-checked; the caller must pass an index that exists in the tab row.
        tabIndexState.intValue = index
    }
}

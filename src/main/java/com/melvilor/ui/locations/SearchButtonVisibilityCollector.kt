/*
 * Shows or hides the search button for each emitted flag; hiding uses GONE, so the button gives up
 * its layout space.
 */
package com.melvilor.ui.locations

import android.view.View

import com.melvilor.databinding.FragmentLocationsBinding

import kotlinx.coroutines.flow.FlowCollector

internal class SearchButtonVisibilityCollector(
    private val binding: FragmentLocationsBinding,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.searchButton.visibility = if (value) View.VISIBLE else View.GONE
    }
}

package com.melvilor.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Throws IllegalStateException if invoked while the fragment is detached from its activity.
 */
internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Return the default view model factory of the hosting Activity
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

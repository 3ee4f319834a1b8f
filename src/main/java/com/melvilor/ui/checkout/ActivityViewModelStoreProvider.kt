package com.melvilor.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Scopes view models to the host activity; requireActivity throws if the fragment is detached.
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Return the viewModelStore of the Activity that hosts this fragment
        return fragment.requireActivity().viewModelStore
    }
}

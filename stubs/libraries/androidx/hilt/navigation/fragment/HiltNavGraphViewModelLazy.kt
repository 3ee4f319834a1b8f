// Stand-in for androidx.hilt:hilt-navigation-fragment's hiltNavGraphViewModels (not served here): a Hilt
// ViewModel scoped to a navigation graph's back-stack entry, through the served navigation-fragment
// (navGraphViewModels) and hilt-android (HiltViewModelFactory).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        HiltViewModelFactory.createInternal(
            requireActivity(),
            findNavController().getBackStackEntry(navGraphId).defaultViewModelProviderFactory,
        )
    }

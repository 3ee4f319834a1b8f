/*
 * Hands back the same fragment it was built with.
 */
package com.melvilor.ui.checkout

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}

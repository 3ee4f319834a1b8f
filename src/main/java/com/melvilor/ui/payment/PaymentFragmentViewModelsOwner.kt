/*
 * Returns the given fragment itself, so the fragment serves as its own view model store owner.
 */
package com.melvilor.ui.payment

import androidx.fragment.app.Fragment

class PaymentFragmentViewModelsOwner(private val viewModels: Fragment): () -> Fragment {
	public override operator fun invoke(): Fragment {
		return this.viewModels
	}
}

/*
 * Supplies creation extras for an activity-scoped view model: the caller's producer result if
 * non-null, otherwise the hosting activity's default extras.
 */
package com.melvilor.ui.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentFragmentActivityViewModelsExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
	public override operator fun invoke(): CreationExtras {
		extrasProducer?.invoke()?.let { return it }
		return this.fragment.requireActivity().defaultViewModelCreationExtras
	}
}

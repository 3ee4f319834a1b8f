/*
 * Picks creation extras for a view model in order: the caller's producer when it yields non-null,
 * then the owner's default extras if it offers defaults, else CreationExtras.Empty.
 */
package com.melvilor.ui.payment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentFragmentViewModelsExtras(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
	public override operator fun invoke(): CreationExtras {
		extrasProducer?.invoke()?.let { return it }
		// The owner is read from the Lazy only when no explicit extras were produced.
		val owner: ViewModelStoreOwner = this.ownerDelegate.value
		val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
		if (factory != null) {
			return factory.defaultViewModelCreationExtras
		}
		return CreationExtras.Empty
	}
}

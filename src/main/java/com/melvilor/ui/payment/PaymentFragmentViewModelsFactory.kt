/*
 * Chooses a view model factory: the owner's default factory when the owner offers a non-null one,
 * otherwise the fragment's own default factory. The owner is read from ownerDelegate, so it is
 * resolved only when a factory is requested, not when this object is built.
 */
package com.melvilor.ui.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PaymentFragmentViewModelsFactory(private val viewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
	public override operator fun invoke(): ViewModelProvider.Factory {
		val owner: ViewModelStoreOwner = this.ownerDelegate.value
		val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
		if (factory != null) {
			val defaultFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
			if (defaultFactory != null) {
				return defaultFactory
			}
		}
		return this.viewModels.defaultViewModelProviderFactory
	}
}

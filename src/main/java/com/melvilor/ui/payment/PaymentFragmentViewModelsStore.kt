/*
 * Returns the ViewModelStore of the owner read from ownerDelegate, the store where that owner's
 * view models are kept and looked up.
 */
package com.melvilor.ui.payment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PaymentFragmentViewModelsStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
	public override operator fun invoke(): ViewModelStore {
		val owner: ViewModelStoreOwner = this.ownerDelegate.value
		return owner.viewModelStore
	}
}

/*
 * Wraps a caller-supplied owner producer as a function object, calling it again on every
 * invocation with no caching.
 */
package com.melvilor.ui.payment

import androidx.lifecycle.ViewModelStoreOwner

class PaymentFragmentViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
	public override operator fun invoke(): ViewModelStoreOwner {
		return this.ownerProducer()
	}
}

/*
 * Calls the owner producer and casts the result, throwing ClassCastException when it is not a
 * ViewModelStoreOwner.
 */
package com.melvilor.ui.locations

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreOwnerProducer(
  private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer() as ViewModelStoreOwner
  }
}

/*
 * Supplies view model creation extras, using the caller's producer when it is present and returns
 * non-null. Only on that fallback path is the lazy owner resolved.
 */
package com.melvilor.ui.locations

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke() ?: run {
      val owner = ownerDelegate.value
      // An owner without a default factory contributes no extras, so CreationExtras.Empty is
      // returned.
      if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelCreationExtras
      else
        CreationExtras.Empty
    }
    return extras
  }
}

/*
 * Chooses the view model factory for a custom owner. If the owner has a default factory, that
 * factory is used; otherwise the fragment's own default factory is used.
 */
package com.melvilor.ui.locations

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the owner on first invocation, and later calls reuse that same
    // instance.
    val owner = ownerDelegate.value
    val factory = if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    else
      fragment.defaultViewModelProviderFactory
    return factory
  }
}

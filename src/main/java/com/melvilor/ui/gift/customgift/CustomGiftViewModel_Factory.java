/*
 * Builds CustomGiftViewModel instances for Dagger. create wraps a SavedStateHandle provider, and
 * each get call pulls a handle from that provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.melvilor.ui.gift.customgift;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomGiftViewModel_Factory implements Factory<CustomGiftViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CustomGiftViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomGiftViewModel get() {
    // The provider is queried on every call, so the factory itself caches no handle between view
    // models.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CustomGiftViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomGiftViewModel_Factory(savedStateHandleProvider);
  }

  public static CustomGiftViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CustomGiftViewModel(savedStateHandle);
  }
}

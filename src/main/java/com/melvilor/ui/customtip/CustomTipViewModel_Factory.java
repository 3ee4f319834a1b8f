/*
 * Builds CustomTipViewModel instances for Dagger. create() wraps a SavedStateHandle provider in a
 * factory. Each get() then takes a handle from that provider and passes it to newInstance, which
 * calls the view model's constructor.
 */
package com.melvilor.ui.customtip;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides constructors for Dagger Hilt to instantiate CustomTipViewModel.
 */
public final class CustomTipViewModel_Factory implements Factory<CustomTipViewModel> {
  /**
   * Read on every get() call rather than when the factory is built, so each new view model
   * receives whatever handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CustomTipViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomTipViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CustomTipViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomTipViewModel_Factory(savedStateHandleProvider);
  }

  public static CustomTipViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CustomTipViewModel(savedStateHandle);
  }
}

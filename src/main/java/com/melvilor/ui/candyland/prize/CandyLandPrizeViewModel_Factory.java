/*
 * Creates CandyLandPrizeViewModel from a single SavedStateHandle taken from the injected provider
 * on each get(). create and newInstance serve as static shortcuts.
 */
package com.melvilor.ui.candyland.prize;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandyLandPrizeViewModel_Factory implements Factory<CandyLandPrizeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CandyLandPrizeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CandyLandPrizeViewModel get() {
    // A new view model is built on each call and receives whatever handle the provider returns at
    // that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CandyLandPrizeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CandyLandPrizeViewModel_Factory(savedStateHandleProvider);
  }

  public static CandyLandPrizeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CandyLandPrizeViewModel(savedStateHandle);
  }
}

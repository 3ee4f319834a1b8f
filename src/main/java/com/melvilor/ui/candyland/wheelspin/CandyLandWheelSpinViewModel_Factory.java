/*
 * Creates CandyLandWheelSpinViewModel from three providers: a SavedStateHandle, a
 * ScootersCountingIdlingResource and a GameRepository. The providers are kept from construction.
 * get() resolves all three in constructor order and passes them to newInstance, which invokes the
 * view-model constructor. create builds the factory statically.
 */
package com.melvilor.ui.candyland.wheelspin;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandyLandWheelSpinViewModel_Factory implements Factory<CandyLandWheelSpinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public CandyLandWheelSpinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public CandyLandWheelSpinViewModel get() {
    // Nothing is cached, so each call yields a separate view model with freshly resolved
    // arguments.
    return newInstance(savedStateHandleProvider.get(), idlingResourceProvider.get(), gameRepositoryProvider.get());
  }

  public static CandyLandWheelSpinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new CandyLandWheelSpinViewModel_Factory(savedStateHandleProvider, idlingResourceProvider, gameRepositoryProvider);
  }

  /**
   * Parameter order mirrors the CandyLandWheelSpinViewModel constructor; a change there needs
   * matching changes here and in get().
   */
  public static CandyLandWheelSpinViewModel newInstance(SavedStateHandle savedStateHandle,
      ScootersCountingIdlingResource idlingResource, GameRepository gameRepository) {
    return new CandyLandWheelSpinViewModel(savedStateHandle, idlingResource, gameRepository);
  }
}

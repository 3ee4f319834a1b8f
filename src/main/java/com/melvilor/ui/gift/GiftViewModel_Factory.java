/*
 * Builds GiftViewModel instances for Dagger from a UserRepository provider and a SavedStateHandle
 * provider. create() keeps both providers. Each get() draws one value from each provider and
 * passes them to newInstance, which invokes the constructor with the repository first and the
 * handle second.
 */
package com.melvilor.ui.gift;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides constructors for Dagger Hilt to instantiate GiftViewModel.
 */
public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GiftViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GiftViewModel get() {
    // Neither dependency is cached here; every call asks both providers again, so two view models
    // get the same objects only if the providers return the same objects.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GiftViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GiftViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static GiftViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new GiftViewModel(userRepository, savedStateHandle);
  }
}

/*
 * Builds SmilesSubmittedViewModel instances for Dagger from one AppStartUpRepository provider.
 * create() wraps the provider, and each get() resolves it and passes the repository to
 * newInstance, which calls the constructor.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted;

import com.melvilor.data.AppStartUpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmilesSubmittedViewModel_Factory implements Factory<SmilesSubmittedViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  /**
   * Private so instances come only from create(); the provider is stored without checks.
   */
  private SmilesSubmittedViewModel_Factory(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public SmilesSubmittedViewModel get() {
    // Resolves the provider on every call, so repository sharing depends on the provider's
    // scoping.
    return newInstance(appStartUpRepositoryProvider.get());
  }

  public static SmilesSubmittedViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new SmilesSubmittedViewModel_Factory(appStartUpRepositoryProvider);
  }

  public static SmilesSubmittedViewModel newInstance(AppStartUpRepository appStartUpRepository) {
    return new SmilesSubmittedViewModel(appStartUpRepository);
  }
}

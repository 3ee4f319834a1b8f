/*
 * Builds MissingSmilesFaqViewModel instances for Dagger from one AppStartUpRepository provider.
 * create() wraps the provider, and each get() resolves it and passes the repository to
 * newInstance, which calls the constructor.
 */
package com.melvilor.ui.missingsmiles.faq;

import com.melvilor.data.AppStartUpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MissingSmilesFaqViewModel_Factory implements Factory<MissingSmilesFaqViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  /**
   * Private so instances come only from create(); the provider is stored without checks.
   */
  private MissingSmilesFaqViewModel_Factory(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public MissingSmilesFaqViewModel get() {
    // Resolves the provider on every call, so repository sharing depends on the provider's
    // scoping.
    return newInstance(appStartUpRepositoryProvider.get());
  }

  public static MissingSmilesFaqViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new MissingSmilesFaqViewModel_Factory(appStartUpRepositoryProvider);
  }

  public static MissingSmilesFaqViewModel newInstance(
      AppStartUpRepository appStartUpRepository) {
    return new MissingSmilesFaqViewModel(appStartUpRepository);
  }
}

/*
 * Builds MainRepositoryImpl objects from an AppThemePersistence provider. get() resolves the
 * provider when it is called and constructs a new repository each time.
 */
package com.melvilor.data;

import com.melvilor.persistence.AppThemePersistence;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<AppThemePersistence> appThemePersistenceProvider;

  private MainRepositoryImpl_Factory(Provider<AppThemePersistence> appThemePersistenceProvider) {
    this.appThemePersistenceProvider = appThemePersistenceProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The persistence object is looked up per call; nothing is cached in this factory.
    return newInstance(appThemePersistenceProvider.get());
  }

  public static MainRepositoryImpl_Factory create(
      Provider<AppThemePersistence> appThemePersistenceProvider) {
    return new MainRepositoryImpl_Factory(appThemePersistenceProvider);
  }

  public static MainRepositoryImpl newInstance(AppThemePersistence appThemePersistence) {
    return new MainRepositoryImpl(appThemePersistence);
  }
}

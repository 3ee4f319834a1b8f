/*
 * Dagger factory that builds ScanRepositoryImpl from its single ScanPreferencePersistence
 * dependency. create wraps the provider once, and each get call asks that provider for the
 * dependency and passes it to newInstance, which is where the constructor is invoked.
 */
package com.melvilor.data;

import com.melvilor.persistence.ScanPreferencePersistence;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanRepositoryImpl_Factory implements Factory<ScanRepositoryImpl> {
  private final Provider<ScanPreferencePersistence> scanPreferencePersistenceProvider;

  private ScanRepositoryImpl_Factory(
      Provider<ScanPreferencePersistence> scanPreferencePersistenceProvider) {
    this.scanPreferencePersistenceProvider = scanPreferencePersistenceProvider;
  }

  @Override
  public ScanRepositoryImpl get() {
    // The dependency is resolved when get runs, not when the factory is created, so the provider's
    // own scoping decides whether instances are shared.
    return newInstance(scanPreferencePersistenceProvider.get());
  }

  public static ScanRepositoryImpl_Factory create(
      Provider<ScanPreferencePersistence> scanPreferencePersistenceProvider) {
    return new ScanRepositoryImpl_Factory(scanPreferencePersistenceProvider);
  }

  public static ScanRepositoryImpl newInstance(
      ScanPreferencePersistence scanPreferencePersistence) {
    return new ScanRepositoryImpl(scanPreferencePersistence);
  }
}

/*
 * Builds LicenseRepositoryImpl objects from an Android Context provider and a ScootersDispatchers
 * provider. The providers are stored at create() time. Each get() resolves both, context first,
 * and constructs a new repository.
 */
package com.melvilor.data;

import android.content.Context;

import com.melvilor.coroutines.ScootersDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LicenseRepositoryImpl_Factory implements Factory<LicenseRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ScootersDispatchers> dispatchersProvider;

  private LicenseRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ScootersDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LicenseRepositoryImpl get() {
    // Both providers are asked on every call, so any Context scoping is decided by the provider,
    // not by this factory.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static LicenseRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ScootersDispatchers> dispatchersProvider) {
    return new LicenseRepositoryImpl_Factory(contextProvider, dispatchersProvider);
  }

  /**
   * Constructs directly from a Context and dispatchers that are already resolved.
   */
  public static LicenseRepositoryImpl newInstance(Context context, ScootersDispatchers dispatchers) {
    return new LicenseRepositoryImpl(context, dispatchers);
  }
}

/*
 * Builds AppStartUpRepositoryImpl objects from one AppConfigApiService provider. create() stores
 * the provider, and get() resolves it and passes the value to newInstance(), so each call yields a
 * new repository.
 */
package com.melvilor.data;

import com.melvilor.network.AppConfigApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppStartUpRepositoryImpl_Factory implements Factory<AppStartUpRepositoryImpl> {
  private final Provider<AppConfigApiService> appConfigApiServiceProvider;

  private AppStartUpRepositoryImpl_Factory(Provider<AppConfigApiService> appConfigApiServiceProvider) {
    this.appConfigApiServiceProvider = appConfigApiServiceProvider;
  }

  @Override
  public AppStartUpRepositoryImpl get() {
    // The service is looked up when the repository is requested, not when the factory is created.
    return newInstance(appConfigApiServiceProvider.get());
  }

  public static AppStartUpRepositoryImpl_Factory create(
      Provider<AppConfigApiService> appConfigApiServiceProvider) {
    return new AppStartUpRepositoryImpl_Factory(appConfigApiServiceProvider);
  }

  public static AppStartUpRepositoryImpl newInstance(AppConfigApiService appConfigApiService) {
    return new AppStartUpRepositoryImpl(appConfigApiService);
  }
}

/*
 * Supplies a GameApiService to the Dagger graph. get() pulls a Retrofit from the injected provider
 * and hands it to ApiModule.INSTANCE.providesGameApiService. The static helpers let callers build
 * either the factory or the service directly.
 */
package com.melvilor.di;

import com.melvilor.network.GameApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesGameApiServiceFactory implements Factory<GameApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesGameApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApiService get() {
    return providesGameApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesGameApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesGameApiServiceFactory(retrofitProvider);
  }

  public static GameApiService providesGameApiService(Retrofit retrofit) {
    // If the module method returns null, this throws, so consumers never receive a null service.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesGameApiService(retrofit));
  }
}

/*
 * Creates a MenuApiService from the Retrofit that retrofitProvider supplies, by delegating to
 * ApiModule.INSTANCE.providesMenuApiService. Each get() looks up the Retrofit again.
 */
package com.melvilor.di;

import com.melvilor.network.MenuApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesMenuApiServiceFactory implements Factory<MenuApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesMenuApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuApiService get() {
    return providesMenuApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesMenuApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesMenuApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so callers never receive a
   * null service.
   */
  public static MenuApiService providesMenuApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesMenuApiService(retrofit));
  }
}

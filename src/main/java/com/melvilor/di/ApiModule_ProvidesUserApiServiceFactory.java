/*
 * Supplies a UserApiService by passing the Retrofit from retrofitProvider to
 * ApiModule.INSTANCE.providesUserApiService. Both the Retrofit lookup and the module call repeat
 * on every get().
 */
package com.melvilor.di;

import com.melvilor.network.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserApiServiceFactory implements Factory<UserApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesUserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    return providesUserApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module produces no service.
   */
  public static UserApiService providesUserApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesUserApiService(retrofit));
  }
}

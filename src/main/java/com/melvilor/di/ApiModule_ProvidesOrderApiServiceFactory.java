/*
 * Builds an OrderApiService by resolving a Retrofit from retrofitProvider and passing it to
 * ApiModule.INSTANCE. The single stored field is the provider, not a Retrofit.
 */
package com.melvilor.di;

import com.melvilor.network.OrderApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOrderApiServiceFactory implements Factory<OrderApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesOrderApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApiService get() {
    // The Retrofit is fetched lazily here rather than in the constructor, so creating the factory
    // does not create a Retrofit.
    return providesOrderApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesOrderApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOrderApiServiceFactory(retrofitProvider);
  }

  public static OrderApiService providesOrderApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesOrderApiService(retrofit));
  }
}

/*
 * Turns the Retrofit from retrofitProvider into a GiftCardApiService through ApiModule.INSTANCE.
 * create() is the only public way to get a factory because the constructor is private.
 */
package com.melvilor.di;

import com.melvilor.network.GiftCardApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesGiftCardApiServiceFactory implements Factory<GiftCardApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesGiftCardApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftCardApiService get() {
    // The provider is asked for a Retrofit on every call, and no service instance is kept between
    // calls.
    return providesGiftCardApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesGiftCardApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesGiftCardApiServiceFactory(retrofitProvider);
  }

  /**
   * A null returned by the module is turned into a NullPointerException here.
   */
  public static GiftCardApiService providesGiftCardApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesGiftCardApiService(retrofit));
  }
}

/*
 * Produces a Retrofit by resolving a RetrofitFactory from retrofitFactoryProvider and passing it
 * to ApiModule.INSTANCE.providesScootersRetrofit. The private constructor makes create() the only
 * way to build the factory.
 */
package com.melvilor.di;

import com.melvilor.network.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesScootersRetrofitFactory implements Factory<Retrofit> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private ApiModule_ProvidesScootersRetrofitFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return providesScootersRetrofit(retrofitFactoryProvider.get());
  }

  public static ApiModule_ProvidesScootersRetrofitFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ApiModule_ProvidesScootersRetrofitFactory(retrofitFactoryProvider);
  }

  /**
   * Throws a NullPointerException if the module method yields null. Because the method is static,
   * it can be used without a factory instance.
   */
  public static Retrofit providesScootersRetrofit(RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesScootersRetrofit(retrofitFactory));
  }
}

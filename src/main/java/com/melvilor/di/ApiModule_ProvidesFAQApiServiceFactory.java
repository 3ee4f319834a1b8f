/*
 * Builds an FAQApiService from whatever Retrofit retrofitProvider returns, by delegating to
 * ApiModule.INSTANCE. A new Retrofit lookup and module call happen on every get().
 */
package com.melvilor.di;

import com.melvilor.network.FAQApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesFAQApiServiceFactory implements Factory<FAQApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesFAQApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FAQApiService get() {
    return providesFAQApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesFAQApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesFAQApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static FAQApiService providesFAQApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFAQApiService(retrofit));
  }
}

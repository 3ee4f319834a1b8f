/*
 * Supplies an OnboardingApiService by feeding the Retrofit from retrofitProvider into
 * ApiModule.INSTANCE.providesOnboardingApiService. get() does both steps on every call and keeps
 * no result.
 */
package com.melvilor.di;

import com.melvilor.network.OnboardingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOnboardingApiServiceFactory implements Factory<OnboardingApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesOnboardingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApiService get() {
    return providesOnboardingApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesOnboardingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOnboardingApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so the service can be built from a Retrofit without a factory instance. A null result
   * from the module raises a NullPointerException.
   */
  public static OnboardingApiService providesOnboardingApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesOnboardingApiService(retrofit));
  }
}

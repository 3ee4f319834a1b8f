/*
 * Supplies the featured API service to the dependency graph by taking a Retrofit instance from its
 * provider on each get call and handing it to ApiModule's providesFeaturedApiService. The static
 * providesFeaturedApiService rejects a null result through checkNotNullFromProvides, so a module
 * method returning null fails here. Factories are obtained only through create, since the
 * constructor is private.
 */
package com.melvilor.di;

import com.melvilor.network.FeaturedApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiModule_ProvidesFeaturedApiServiceFactory implements Factory<FeaturedApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesFeaturedApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturedApiService get() {
    return providesFeaturedApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesFeaturedApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesFeaturedApiServiceFactory(retrofitProvider);
  }

  public static FeaturedApiService providesFeaturedApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFeaturedApiService(retrofit));
  }
}

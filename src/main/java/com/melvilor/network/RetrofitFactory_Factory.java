/*
 * Supplies RetrofitFactory objects to Dagger around a single OkHttpClient taken from a provider.
 * create stores that provider, and get resolves it and passes the client to newInstance.
 */
package com.melvilor.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitFactory_Factory implements Factory<RetrofitFactory> {
  /**
   * Held unresolved until get, so no client is looked up when the factory itself is made.
   */
  private final Provider<OkHttpClient> scootersApiOkHttpClientProvider;

  private RetrofitFactory_Factory(Provider<OkHttpClient> scootersApiOkHttpClientProvider) {
    this.scootersApiOkHttpClientProvider = scootersApiOkHttpClientProvider;
  }

  @Override
  public RetrofitFactory get() {
    return newInstance(scootersApiOkHttpClientProvider.get());
  }

  public static RetrofitFactory_Factory create(
      Provider<OkHttpClient> scootersApiOkHttpClientProvider) {
    return new RetrofitFactory_Factory(scootersApiOkHttpClientProvider);
  }


  /**
   * @return a new instance of RetrofitFactory with the given arguments.
   */

  public static RetrofitFactory newInstance(OkHttpClient scootersApiOkHttpClient) {
    return new RetrofitFactory(scootersApiOkHttpClient);
  }
}

/*
 * Produces an OkHttpClient by taking an OkHttpClientFactory from okHttpClientFactoryProvider and
 * handing it to ApiModule.INSTANCE.providesScootersOkHttpClient. The factory object is resolved
 * again on every get(), and the resulting client is not cached here. The static method throws a
 * NullPointerException if the module returns null.
 */
package com.melvilor.di;

import com.melvilor.network.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesScootersOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private ApiModule_ProvidesScootersOkHttpClientFactory(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The OkHttpClientFactory is fetched at call time rather than in the constructor, so building
    // this factory has no side effects.
    return providesScootersOkHttpClient(okHttpClientFactoryProvider.get());
  }

  public static ApiModule_ProvidesScootersOkHttpClientFactory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    return new ApiModule_ProvidesScootersOkHttpClientFactory(okHttpClientFactoryProvider);
  }

  public static OkHttpClient providesScootersOkHttpClient(OkHttpClientFactory okHttpClientFactory) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesScootersOkHttpClient(okHttpClientFactory));
  }
}

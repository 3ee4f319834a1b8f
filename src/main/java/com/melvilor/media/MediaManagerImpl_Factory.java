/*
 * Supplies MediaManagerImpl objects to Dagger from a Context provider and an OkHttpClient
 * provider. create stores both, and get resolves them and passes the values to newInstance, which
 * calls the constructor.
 */
package com.melvilor.media;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MediaManagerImpl_Factory implements Factory<MediaManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved in get and handed to the constructor's okHttpClient parameter, second after the
   * context.
   */
  private final Provider<OkHttpClient> scootersApiOkHttpClientProvider;

  private MediaManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> scootersApiOkHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.scootersApiOkHttpClientProvider = scootersApiOkHttpClientProvider;
  }

  @Override
  public MediaManagerImpl get() {
    // A new manager comes back on every call, and the context is resolved before the client.
    return newInstance(contextProvider.get(), scootersApiOkHttpClientProvider.get());
  }

  public static MediaManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> scootersApiOkHttpClientProvider) {
    return new MediaManagerImpl_Factory(contextProvider, scootersApiOkHttpClientProvider);
  }


  /**
   * @return a new instance of MediaManagerImpl with the given arguments.
   */

  public static MediaManagerImpl newInstance(Context context, OkHttpClient okHttpClient) {
    return new MediaManagerImpl(context, okHttpClient);
  }
}

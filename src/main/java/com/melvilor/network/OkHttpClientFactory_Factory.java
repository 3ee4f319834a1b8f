/*
 * Supplies OkHttpClientFactory objects to Dagger from three interceptor providers: an
 * HttpLoggingInterceptor, an AuthenticatedUserInterceptor and a ResponseCodeInterceptor. create
 * stores the providers, and get resolves all three and passes them to newInstance. newInstance
 * then calls the constructor with the interceptors in that same order. The two project
 * interceptors are supplied through their own factories in the interceptors package, so a get here
 * may trigger their construction in turn.
 */
package com.melvilor.network;

import com.melvilor.network.interceptors.AuthenticatedUserInterceptor;
import com.melvilor.network.interceptors.ResponseCodeInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthenticatedUserInterceptor> authenticatedUserInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  private OkHttpClientFactory_Factory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticatedUserInterceptor> authenticatedUserInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authenticatedUserInterceptorProvider = authenticatedUserInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // Providers are read left to right, logging first. The three values are passed by position, so
    // the argument order must match the constructor's parameter order.
    return newInstance(httpLoggingInterceptorProvider.get(), authenticatedUserInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  public static OkHttpClientFactory_Factory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthenticatedUserInterceptor> authenticatedUserInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new OkHttpClientFactory_Factory(httpLoggingInterceptorProvider, authenticatedUserInterceptorProvider, responseCodeInterceptorProvider);
  }


  /**
   * @return a new instance of OkHttpClientFactory with the given arguments.
   */

  public static OkHttpClientFactory newInstance(HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticatedUserInterceptor authenticatedUserInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    return new OkHttpClientFactory(httpLoggingInterceptor, authenticatedUserInterceptor, responseCodeInterceptor);
  }
}

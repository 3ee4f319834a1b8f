/*
 * Supplies ResponseCodeInterceptor objects to Dagger from a MainRepository provider and a
 * RemoteLoggingManager provider. create stores both providers, and get resolves them and passes
 * the values to newInstance, which runs the constructor.
 */
package com.melvilor.network.interceptors;

import com.melvilor.data.MainRepository;
import com.melvilor.reporting.RemoteLoggingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResponseCodeInterceptor_Factory implements Factory<ResponseCodeInterceptor> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<RemoteLoggingManager> remoteLoggingManagerProvider;

  private ResponseCodeInterceptor_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.remoteLoggingManagerProvider = remoteLoggingManagerProvider;
  }

  @Override
  public ResponseCodeInterceptor get() {
    // Both dependencies are resolved eagerly, repository first, unlike the user repository and
    // auth manager that AuthenticatedUserInterceptor_Factory defers behind Lazy. A new interceptor
    // is returned on each call.
    return newInstance(mainRepositoryProvider.get(), remoteLoggingManagerProvider.get());
  }

  public static ResponseCodeInterceptor_Factory create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    return new ResponseCodeInterceptor_Factory(mainRepositoryProvider, remoteLoggingManagerProvider);
  }


  /**
   * @return a new instance of ResponseCodeInterceptor with the given arguments.
   */

  public static ResponseCodeInterceptor newInstance(MainRepository mainRepository,
      RemoteLoggingManager remoteLoggingManager) {
    return new ResponseCodeInterceptor(mainRepository, remoteLoggingManager);
  }
}

/*
 * Supplies PermissionsManagerImpl objects to Dagger from a Context provider. create stores the
 * provider, and get resolves it and passes the context to newInstance, which calls the
 * constructor.
 */
package com.melvilor.permissions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsManagerImpl_Factory implements Factory<PermissionsManagerImpl> {
  private final Provider<Context> contextProvider;

  private PermissionsManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManagerImpl get() {
    // A new manager is built on each call, and only the provider decides whether the context is
    // shared.
    return newInstance(contextProvider.get());
  }

  public static PermissionsManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PermissionsManagerImpl_Factory(contextProvider);
  }


  /**
   * @return a new instance of PermissionsManagerImpl with the given arguments.
   */

  public static PermissionsManagerImpl newInstance(Context context) {
    return new PermissionsManagerImpl(context);
  }
}

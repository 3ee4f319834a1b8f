/*
 * Supplies AuthProviderImpl objects, which take no dependencies. One stateless factory is shared,
 * but get() still builds a new AuthProviderImpl on each call.
 */
package com.melvilor.auth;

import dagger.internal.Factory;

public final class AuthProviderImpl_Factory implements Factory<AuthProviderImpl> {
  @Override
  public AuthProviderImpl get() {
    return newInstance();
  }

  public static AuthProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthProviderImpl newInstance() {
    return new AuthProviderImpl();
  }

  /**
   * The JVM initialises this holder on first use, so INSTANCE is created at most once, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    static final AuthProviderImpl_Factory INSTANCE = new AuthProviderImpl_Factory();
  }
}

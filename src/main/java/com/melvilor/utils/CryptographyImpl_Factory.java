/*
 * Produces CryptographyImpl objects that need no dependencies; create returns one shared factory,
 * yet every get call constructs a new CryptographyImpl.
 */
package com.melvilor.utils;

import dagger.internal.Factory;

public final class CryptographyImpl_Factory implements Factory<CryptographyImpl> {
  @Override
  public CryptographyImpl get() {
    return newInstance();
  }

  public static CryptographyImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CryptographyImpl newInstance() {
    return new CryptographyImpl();
  }

  private static final class InstanceHolder {
    static final CryptographyImpl_Factory INSTANCE = new CryptographyImpl_Factory();
  }
}

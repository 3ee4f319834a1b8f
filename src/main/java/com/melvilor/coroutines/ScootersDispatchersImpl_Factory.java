/*
 * Supplies ScootersDispatchersImpl objects, which have no dependencies. A single shared factory is
 * returned by create(), while each get() makes a fresh object.
 */
package com.melvilor.coroutines;

import dagger.internal.Factory;

public final class ScootersDispatchersImpl_Factory implements Factory<ScootersDispatchersImpl> {
  @Override
  public ScootersDispatchersImpl get() {
    return newInstance();
  }

  public static ScootersDispatchersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScootersDispatchersImpl newInstance() {
    return new ScootersDispatchersImpl();
  }

  /**
   * Lazy holder: class initialisation runs once, on the first create(), and the JVM makes it
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final ScootersDispatchersImpl_Factory INSTANCE = new ScootersDispatchersImpl_Factory();
  }
}

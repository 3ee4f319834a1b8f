/*
 * Supplies MedalliaWrapperImpl objects through Dagger's Factory interface: create hands out one
 * shared factory, and each get call builds a new wrapper through newInstance.
 */
package com.melvilor.survey;

import dagger.internal.Factory;

public final class MedalliaWrapperImpl_Factory implements Factory<MedalliaWrapperImpl> {
  @Override
  public MedalliaWrapperImpl get() {
    return newInstance();
  }

  public static MedalliaWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MedalliaWrapperImpl newInstance() {
    return new MedalliaWrapperImpl();
  }

  /**
   * The nested holder delays building the shared factory until create first reads INSTANCE,
   * because Java initializes a class on first use.
   */
  private static final class InstanceHolder {
    static final MedalliaWrapperImpl_Factory INSTANCE = new MedalliaWrapperImpl_Factory();
  }
}

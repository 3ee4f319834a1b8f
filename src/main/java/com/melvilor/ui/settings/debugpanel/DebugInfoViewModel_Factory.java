/*
 * Creates DebugInfoViewModel instances, which take no constructor arguments. Here create returns
 * one shared factory from a lazily loaded holder class, and each get builds a new view model.
 */
package com.melvilor.ui.settings.debugpanel;

import dagger.internal.Factory;

public final class DebugInfoViewModel_Factory implements Factory<DebugInfoViewModel> {
  @Override
  public DebugInfoViewModel get() {
    return newInstance();
  }

  public static DebugInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugInfoViewModel newInstance() {
    return new DebugInfoViewModel();
  }

  private static final class InstanceHolder {
    static final DebugInfoViewModel_Factory INSTANCE = new DebugInfoViewModel_Factory();
  }
}

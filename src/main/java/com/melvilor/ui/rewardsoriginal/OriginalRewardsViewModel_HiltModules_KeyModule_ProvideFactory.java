/*
 * Supplies the true flag from the OriginalRewardsViewModel key module as a boxed Boolean. create()
 * returns one shared instance kept in a nested holder class, which the JVM initializes on first
 * use, so the factory is built once and lazily.
 */
package com.melvilor.ui.rewardsoriginal;

import dagger.internal.Factory;

public final class OriginalRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OriginalRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OriginalRewardsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OriginalRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OriginalRewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

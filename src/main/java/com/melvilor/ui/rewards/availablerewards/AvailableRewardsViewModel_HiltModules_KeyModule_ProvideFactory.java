/*
 * Exposes KeyModule's constant flag as a Dagger factory, shared as a single instance.
 */
package com.melvilor.ui.rewards.availablerewards;

import dagger.internal.Factory;

public final class AvailableRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailableRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailableRewardsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call, so the JVM builds the shared instance lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final AvailableRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableRewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

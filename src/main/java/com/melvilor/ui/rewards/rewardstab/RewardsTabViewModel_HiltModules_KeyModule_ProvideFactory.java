/*
 * Supplies the KeyModule's true flag through a Boolean factory that is shared as one instance.
 */
package com.melvilor.ui.rewards.rewardstab;

import dagger.internal.Factory;

public final class RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * In the holder idiom, the JVM builds INSTANCE once, on the first create call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the constant true from KeyModule.provide through one shared factory instance, which
 * create() returns.
 */
package com.melvilor.ui.rewardsstore.rewardstab;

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
   * The holder class is initialised only on the first create() call, and JVM class initialisation
   * makes the single instance's creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create hands out one shared
 * instance from InstanceHolder, which the JVM initializes on first use. get boxes the result of
 * provide, which is always true.
 */
package com.melvilor.ui.rewardsstore;

import dagger.internal.Factory;

public final class RewardsStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsStoreViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RewardsStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

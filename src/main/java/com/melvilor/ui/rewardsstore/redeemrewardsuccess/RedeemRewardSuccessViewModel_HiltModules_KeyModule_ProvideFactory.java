/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns a single shared
 * instance from a holder class, and get() boxes the true that provide() returns.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess;

import dagger.internal.Factory;

public final class RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedeemRewardSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on first access from create(), with thread safety
   * coming from JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

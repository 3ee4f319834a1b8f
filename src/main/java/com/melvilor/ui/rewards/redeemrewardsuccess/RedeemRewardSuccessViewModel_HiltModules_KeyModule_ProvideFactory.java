/*
 * Exposes KeyModule's constant as a Dagger Factory of Boolean. The static create always returns
 * one shared instance. get boxes the result of the static provide, which delegates to
 * KeyModule.provide.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess;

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
   * INSTANCE is built once, when Java first initializes this holder class on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemRewardSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

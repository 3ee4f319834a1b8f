/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() hands out one shared instance
 * kept in a holder class, and get() boxes the true returned by provide().
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail;

import dagger.internal.Factory;

public final class RedeemableRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedeemableRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedeemableRewardDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only on the first create() call, so INSTANCE is built once and
   * lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RedeemableRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemableRewardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

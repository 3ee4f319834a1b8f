/*
 * Supplies KeyModule's constant true flag as a Dagger Factory. The holder class creates one shared
 * instance the first time create is called, and get simply delegates to the module's static
 * provide.
 */
package com.melvilor.ui.rewarddetails;

import dagger.internal.Factory;

public final class RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the constant true from SmilesHistoryViewModel_HiltModules.KeyModule.provide through one
 * shared factory instance.
 */
package com.melvilor.ui.rewardsstore.smileshistory;

import dagger.internal.Factory;

public final class SmilesHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmilesHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmilesHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and JVM class initialisation
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SmilesHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmilesHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

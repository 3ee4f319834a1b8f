/*
 * Hands out the constant true from StatusTabViewModel_HiltModules.KeyModule.provide through one
 * shared factory instance.
 */
package com.melvilor.ui.rewardsstore.statustab;

import dagger.internal.Factory;

public final class StatusTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatusTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatusTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first create() call, so INSTANCE is built once and
   * thread-safely by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final StatusTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

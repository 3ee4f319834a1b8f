/*
 * Supplies the ScanRewardsViewModel key string to Dagger as a Factory of String. It delegates to
 * KeyModule.provide and uses one shared factory instance.
 */
package com.melvilor.ui.scanrewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call; InstanceHolder is initialised by the JVM only on
   * first access, giving lazy, thread-safe creation without locking.
   */
  public static ScanRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null; the
    // constant string here passes every time.
    return Preconditions.checkNotNullFromProvides(ScanRewardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScanRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanRewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

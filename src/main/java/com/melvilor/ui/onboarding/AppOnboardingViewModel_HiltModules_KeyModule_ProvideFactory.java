/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. Because the factory holds no
 * state, create always returns one shared instance, and get delegates through provide to
 * KeyModule.provide.
 */
package com.melvilor.ui.onboarding;

import dagger.internal.Factory;

public final class AppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

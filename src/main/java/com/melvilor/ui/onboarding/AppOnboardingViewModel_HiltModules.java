/*
 * Registers AppOnboardingViewModel under its class key in two Dagger map multibindings.
 * BindsModule contributes the view model itself as a ViewModel, and KeyModule contributes the
 * constant true for the same key.
 */
package com.melvilor.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppOnboardingViewModel_HiltModules {
  private AppOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppOnboardingViewModel.class)
    public abstract ViewModel binds(AppOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppOnboardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

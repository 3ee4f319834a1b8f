/*
 * Groups two modules keyed by OnboardingViewModel's class. BindsModule puts the view model into a
 * map of ViewModel bindings, and KeyModule puts true under the same key into a map of booleans.
 * The outer class cannot be instantiated, and only its nested modules are used.
 */
package com.melvilor.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

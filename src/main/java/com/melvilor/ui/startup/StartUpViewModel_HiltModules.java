/*
 * Registers StartUpViewModel under its class key in two Dagger multibinding maps: KeyModule puts a
 * true flag into one map keyed by the class, and BindsModule binds the view model itself as a
 * ViewModel in another.
 */
package com.melvilor.ui.startup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartUpViewModel_HiltModules {
  private StartUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartUpViewModel.class)
    public abstract ViewModel binds(StartUpViewModel vm);
  }
}

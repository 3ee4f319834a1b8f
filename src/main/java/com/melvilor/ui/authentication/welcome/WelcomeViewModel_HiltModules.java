/*
 * Registers WelcomeViewModel in two Dagger multibinding maps under one lazy class key. BindsModule
 * maps the key to the view model itself as a ViewModel. KeyModule maps the same key to true in a
 * map of booleans.
 */
package com.melvilor.ui.authentication.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        WelcomeViewModel.class
    )
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        WelcomeViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}

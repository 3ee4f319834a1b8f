/*
 * Registers HomeViewModel under one class key in two Dagger maps. BindsModule maps the key to the
 * view model, typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.melvilor.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeViewModel_HiltModules {
  /**
   * Private and empty: the class only groups the two nested modules.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @Binds
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    public static boolean provide() {
      // A constant, so the entry holds no state.
      return true;
    }
  }
}

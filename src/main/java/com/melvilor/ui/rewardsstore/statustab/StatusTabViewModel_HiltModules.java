/*
 * Registers StatusTabViewModel under its class as key in two maps: the view model itself, typed as
 * ViewModel, through BindsModule, and the constant true through KeyModule.
 */
package com.melvilor.ui.rewardsstore.statustab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatusTabViewModel_HiltModules {
  /**
   * Private, so the outer class, which only groups the two modules, cannot be instantiated.
   */
  private StatusTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatusTabViewModel.class)
    public abstract ViewModel binds(StatusTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatusTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

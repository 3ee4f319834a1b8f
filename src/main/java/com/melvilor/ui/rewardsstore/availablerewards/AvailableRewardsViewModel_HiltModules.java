/*
 * Registers AvailableRewardsViewModel in Dagger's view-model maps. BindsModule adds it as a
 * ViewModel entry keyed by its class, and KeyModule adds a true entry under the same key.
 */
package com.melvilor.ui.rewardsstore.availablerewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailableRewardsViewModel_HiltModules {
  private AvailableRewardsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvailableRewardsViewModel.class)
    public abstract ViewModel binds(AvailableRewardsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailableRewardsViewModel.class)
    public static boolean provide() {
      // The value is fixed, so the entry matters only through the class it is keyed by.
      return true;
    }
  }
}

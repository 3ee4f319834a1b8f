/*
 * Registers RewardsTabViewModel with the dependency graph through two modules keyed by its class.
 * BindsModule binds the instance as a ViewModel map entry, and KeyModule adds a true flag under
 * the same key.
 */
package com.melvilor.ui.rewards.rewardstab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardsTabViewModel_HiltModules {
  private RewardsTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsTabViewModel.class)
    public abstract ViewModel binds(RewardsTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

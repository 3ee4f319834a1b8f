/*
 * Registers RewardsTabViewModel under its class as key in two maps: BindsModule maps the key to
 * the view model itself, typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.melvilor.ui.rewardsstore.rewardstab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardsTabViewModel_HiltModules {
  /**
   * Private, so this holder cannot be instantiated; it only groups the two nested modules.
   */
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

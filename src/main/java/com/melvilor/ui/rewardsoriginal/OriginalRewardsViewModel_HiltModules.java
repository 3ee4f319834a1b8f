/*
 * Registers OriginalRewardsViewModel under its class in two multibinding maps. KeyModule adds a
 * constant true entry, and BindsModule adds the view model bound as ViewModel, both keyed the same
 * way so the two entries line up on lookup.
 */
package com.melvilor.ui.rewardsoriginal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OriginalRewardsViewModel_HiltModules {
  private OriginalRewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OriginalRewardsViewModel.class)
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
    @LazyClassKey(OriginalRewardsViewModel.class)
    public abstract ViewModel binds(OriginalRewardsViewModel vm);
  }
}

/*
 * Registers RewardsStoreViewModel in Dagger's view-model maps. BindsModule adds it as a ViewModel
 * entry keyed by its class, and KeyModule adds a true entry under that same key.
 */
package com.melvilor.ui.rewardsstore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardsStoreViewModel_HiltModules {
  private RewardsStoreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsStoreViewModel.class)
    public abstract ViewModel binds(RewardsStoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsStoreViewModel.class)
    public static boolean provide() {
      // The value never changes, so only the entry's key carries meaning.
      return true;
    }
  }
}

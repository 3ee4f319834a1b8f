/*
 * Registers RewardsViewModel in two Dagger maps keyed by its class: BindsModule maps the key to
 * the view model itself as a ViewModel, and KeyModule maps the same key to a flag.
 */
package com.melvilor.ui.rewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardsViewModel_HiltModules {
  private RewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    public abstract ViewModel binds(RewardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    public static boolean provide() {
      // Always true; only the key's presence matters.
      return true;
    }
  }
}

/*
 * Registers StatusBadgesViewModel in two maps keyed by its class. BindsModule puts the view model
 * itself into a map of ViewModel, and KeyModule puts true under the same key into a map of
 * Boolean.
 */
package com.melvilor.ui.rewards.statusbadges;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatusBadgesViewModel_HiltModules {
  private StatusBadgesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatusBadgesViewModel.class)
    public abstract ViewModel binds(StatusBadgesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatusBadgesViewModel.class)
    public static boolean provide() {
      // Constant, so the entry records only that the key is present.
      return true;
    }
  }
}

/*
 * Registers StatusTabViewModel in two maps keyed by its class. BindsModule adds the view model to
 * a map of ViewModel, and KeyModule adds true under the same key to a map of Boolean.
 */
package com.melvilor.ui.rewards.statustab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatusTabViewModel_HiltModules {
  private StatusTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatusTabViewModel.class)
    public abstract ViewModel binds(StatusTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatusTabViewModel.class)
    public static boolean provide() {
      // Constant, so the entry marks only that the key is present.
      return true;
    }
  }
}

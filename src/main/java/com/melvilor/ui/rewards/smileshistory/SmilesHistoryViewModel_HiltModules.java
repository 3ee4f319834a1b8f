/*
 * Registers SmilesHistoryViewModel in the graph with two modules keyed by its class. BindsModule
 * maps the instance as a ViewModel, and KeyModule maps a true flag under that same class key.
 */
package com.melvilor.ui.rewards.smileshistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmilesHistoryViewModel_HiltModules {
  private SmilesHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmilesHistoryViewModel.class)
    public abstract ViewModel binds(SmilesHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmilesHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

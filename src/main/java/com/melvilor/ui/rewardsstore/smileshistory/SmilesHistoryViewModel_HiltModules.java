/*
 * Registers SmilesHistoryViewModel under its class as key in two maps: BindsModule maps the key to
 * the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melvilor.ui.rewardsstore.smileshistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmilesHistoryViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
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

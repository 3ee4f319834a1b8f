/*
 * Registers FundsCreditViewModel in two maps keyed lazily by its class. KeyModule contributes a
 * constant true marker, and BindsModule exposes the same class as a ViewModel entry.
 */
package com.melvilor.ui.fundscredit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundsCreditViewModel_HiltModules {
  private FundsCreditViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FundsCreditViewModel.class)
    public static boolean provide() {
      // The key's presence is what counts here; the boolean value never varies.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FundsCreditViewModel.class)
    public abstract ViewModel binds(FundsCreditViewModel vm);
  }
}

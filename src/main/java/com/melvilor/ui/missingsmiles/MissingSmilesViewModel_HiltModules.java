/*
 * Registers MissingSmilesViewModel in two class-keyed multibinding maps. KeyModule adds a true
 * flag under its key, and BindsModule adds the view model itself as a ViewModel under the same
 * key.
 */
package com.melvilor.ui.missingsmiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MissingSmilesViewModel_HiltModules {
  /**
   * Private, since only the nested modules are used.
   */
  private MissingSmilesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MissingSmilesViewModel.class)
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
    @LazyClassKey(MissingSmilesViewModel.class)
    public abstract ViewModel binds(MissingSmilesViewModel viewModel);
  }
}

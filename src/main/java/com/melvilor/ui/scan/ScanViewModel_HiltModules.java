/*
 * Registers ScanViewModel in two maps keyed by its class. BindsModule adds the view model to a map
 * of ViewModel, and KeyModule adds true under the same key to a map of Boolean.
 */
package com.melvilor.ui.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScanViewModel_HiltModules {
  private ScanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public abstract ViewModel binds(ScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScanViewModel.class)
    public static boolean provide() {
      // Constant, so the entry marks only that the key is present.
      return true;
    }
  }
}

/*
 * Registers AttributionsViewModel in two Dagger maps keyed lazily by its class. BindsModule binds
 * that key to the view model, exposed as a ViewModel, and KeyModule binds the same key to the
 * constant true.
 */
package com.melvilor.ui.settings.attributions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttributionsViewModel_HiltModules {
  private AttributionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AttributionsViewModel.class)
    public abstract ViewModel binds(AttributionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AttributionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

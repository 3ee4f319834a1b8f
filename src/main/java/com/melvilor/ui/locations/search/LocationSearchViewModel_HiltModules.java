/*
 * Registers LocationSearchViewModel in Hilt's view-model map multibindings under its class key.
 * BindsModule maps that key to the view model instance. KeyModule maps the same key to true, so
 * the boolean map lists this view model as well.
 */
package com.melvilor.ui.locations.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSearchViewModel_HiltModules {
  private LocationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public abstract ViewModel binds(LocationSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

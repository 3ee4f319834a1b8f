/*
 * Registers CandyLandHomeViewModel in two class-keyed multibound maps. BindsModule maps the class
 * to the instance as a ViewModel, and KeyModule maps the same class key to true.
 */
package com.melvilor.ui.candyland;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CandyLandHomeViewModel_HiltModules {
  private CandyLandHomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CandyLandHomeViewModel.class)
    public abstract ViewModel binds(CandyLandHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CandyLandHomeViewModel.class)
    public static boolean provide() {
      // The value carries no information; only the presence of the map entry for this key matters.
      return true;
    }
  }
}

/*
 * Adds CandyLandWheelSpinViewModel to two class-keyed multibound maps. BindsModule exposes the
 * instance as a ViewModel, and KeyModule records the same class key with the value true.
 */
package com.melvilor.ui.candyland.wheelspin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CandyLandWheelSpinViewModel_HiltModules {
  private CandyLandWheelSpinViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CandyLandWheelSpinViewModel.class)
    public abstract ViewModel binds(CandyLandWheelSpinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CandyLandWheelSpinViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters; the boolean itself is always the same constant.
      return true;
    }
  }
}

/*
 * Registers CustomTipViewModel in two Dagger map multibindings under the same class key.
 * BindsModule places the injected view model into a map of ViewModel values, and KeyModule places
 * a true marker into a map of boolean values, so the class shows up in both maps.
 */
package com.melvilor.ui.cart.customtip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomTipViewModel_HiltModules {
  private CustomTipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomTipViewModel.class)
    public abstract ViewModel binds(CustomTipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomTipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers CustomTipViewModel in two maps keyed lazily by the view model's class. KeyModule adds
 * a constant marker entry, and BindsModule maps the same key to the view model seen as a
 * ViewModel.
 */
package com.melvilor.ui.customtip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomTipViewModel_HiltModules {
  private CustomTipViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CustomTipViewModel.class)
    public static boolean provide() {
      // Only the presence of the key carries meaning; the value is a fixed marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CustomTipViewModel.class)
    public abstract ViewModel binds(CustomTipViewModel vm);
  }
}

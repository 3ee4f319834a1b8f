/*
 * Registers AutoReloadViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model, exposed as a ViewModel, and KeyModule maps the key
 * to true.
 */
package com.melvilor.ui.settings.autoreload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoReloadViewModel_HiltModules {
  private AutoReloadViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AutoReloadViewModel.class)
    public abstract ViewModel binds(AutoReloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AutoReloadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers DebugInfoViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model, exposed as a ViewModel, and KeyModule maps the key
 * to true.
 */
package com.melvilor.ui.settings.debugpanel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugInfoViewModel_HiltModules {
  private DebugInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugInfoViewModel.class)
    public abstract ViewModel binds(DebugInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

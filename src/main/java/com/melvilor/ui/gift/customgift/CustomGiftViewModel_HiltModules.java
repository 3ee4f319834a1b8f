/*
 * Holds two Dagger modules that register CustomGiftViewModel under the same lazy class key.
 * BindsModule binds the instance into a map of ViewModel values, and KeyModule puts a constant
 * true into a Boolean map under that same key.
 */
package com.melvilor.ui.gift.customgift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomGiftViewModel_HiltModules {
  private CustomGiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomGiftViewModel.class)
    public abstract ViewModel binds(CustomGiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomGiftViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

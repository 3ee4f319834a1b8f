/*
 * Registers CartViewModel in two Dagger multibinding maps under one lazy class key. BindsModule
 * maps it to the view model as a ViewModel. KeyModule maps the same key to true in a map of
 * booleans.
 */
package com.melvilor.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        CartViewModel.class
    )
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CartViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}

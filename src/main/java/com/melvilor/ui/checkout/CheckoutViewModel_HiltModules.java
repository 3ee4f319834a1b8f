/*
 * Registers CheckoutViewModel in two Dagger multibinding maps under one lazy class key.
 * BindsModule maps it to the view model as a ViewModel. KeyModule maps the same key to true in a
 * map of booleans.
 */
package com.melvilor.ui.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        CheckoutViewModel.class
    )
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CheckoutViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}

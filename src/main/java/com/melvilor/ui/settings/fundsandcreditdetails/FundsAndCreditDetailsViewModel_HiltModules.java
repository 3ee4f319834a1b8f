/*
 * Registers FundsAndCreditDetailsViewModel in Hilt's ViewModel maps under one class key.
 * BindsModule maps that key to the injected ViewModel, typed as ViewModel. KeyModule maps the same
 * key to true.
 */
package com.melvilor.ui.settings.fundsandcreditdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundsAndCreditDetailsViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, and its private constructor stops it from being
   * instantiated.
   */
  private FundsAndCreditDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundsAndCreditDetailsViewModel.class)
    public abstract ViewModel binds(FundsAndCreditDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundsAndCreditDetailsViewModel.class)
    public static boolean provide() {
      // Only the key's entry is needed here, and the boolean holds no other data.
      return true;
    }
  }
}

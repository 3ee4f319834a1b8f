/*
 * Registers RedeemGiftViewModel under one class key in two Dagger maps. BindsModule maps the key
 * to the view model, typed as ViewModel; KeyModule maps the same key to true.
 */
package com.melvilor.ui.gift.redeemgift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemGiftViewModel_HiltModules {
  /**
   * Private and empty: the class only groups the two nested modules.
   */
  private RedeemGiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(RedeemGiftViewModel.class)
    @Binds
    public abstract ViewModel binds(RedeemGiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedeemGiftViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so this entry carries no state of its own.
      return true;
    }
  }
}

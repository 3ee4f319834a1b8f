/*
 * Registers RedeemGiftPreviewViewModel under one class key in two Dagger maps. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to the constant true.
 */
package com.melvilor.ui.gift.redeemgiftpreview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemGiftPreviewViewModel_HiltModules {
  /**
   * Private and empty: the class only groups the two nested modules.
   */
  private RedeemGiftPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(RedeemGiftPreviewViewModel.class)
    @Binds
    public abstract ViewModel binds(RedeemGiftPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedeemGiftPreviewViewModel.class)
    public static boolean provide() {
      // A constant, so the entry holds no state.
      return true;
    }
  }
}

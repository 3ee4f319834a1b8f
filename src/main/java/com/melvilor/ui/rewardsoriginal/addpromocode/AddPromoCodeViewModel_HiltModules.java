/*
 * Registers AddPromoCodeViewModel in Dagger's view-model maps. BindsModule adds it as a ViewModel
 * entry keyed by its class, and KeyModule adds a true entry under the same key.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPromoCodeViewModel_HiltModules {
  private AddPromoCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    public abstract ViewModel binds(AddPromoCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the entry's key sets it apart.
      return true;
    }
  }
}

/*
 * Registers AddPromoCodeViewModel with Dagger's multibinding maps, keyed lazily by the view
 * model's class. BindsModule adds the view model to a ViewModel map, and KeyModule adds a matching
 * true entry to a Boolean map under the same key.
 */
package com.melvilor.ui.addpromocode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPromoCodeViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the two nested modules.
   */
  private AddPromoCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    public abstract ViewModel binds(AddPromoCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPromoCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

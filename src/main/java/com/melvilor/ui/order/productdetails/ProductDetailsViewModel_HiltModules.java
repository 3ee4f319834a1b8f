/*
 * Registers ProductDetailsViewModel in two Dagger maps keyed lazily by its class. KeyModule adds a
 * true entry under that key. BindsModule adds the view model itself, upcast to ViewModel, under
 * the same key. The private constructors keep every holder class from being instantiated.
 */
package com.melvilor.ui.order.productdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }
}

/*
 * Registers OrderConfirmationViewModel in two Dagger maps keyed lazily by its class. KeyModule
 * adds a true entry under that key. BindsModule adds the view model, upcast to ViewModel, under
 * the same key. The private constructors block instantiation of every holder.
 */
package com.melvilor.ui.orderconfirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderConfirmationViewModel_HiltModules {
  private OrderConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderConfirmationViewModel.class)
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
    @LazyClassKey(OrderConfirmationViewModel.class)
    public abstract ViewModel binds(OrderConfirmationViewModel vm);
  }
}

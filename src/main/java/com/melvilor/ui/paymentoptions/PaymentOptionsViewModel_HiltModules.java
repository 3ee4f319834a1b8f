/*
 * Registers PaymentOptionsViewModel with Hilt's view-model maps. BindsModule exposes the concrete
 * view model as a ViewModel entry, and KeyModule adds a true flag under the same class key,
 * marking it as injectable.
 */
package com.melvilor.ui.paymentoptions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentOptionsViewModel_HiltModules {
  private PaymentOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentOptionsViewModel.class)
    public abstract ViewModel binds(PaymentOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentOptionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers GiftCardConfirmationViewModel in two maps keyed lazily by its class. KeyModule puts in
 * a constant true marker, and BindsModule maps the same key to the view model typed as a
 * ViewModel, taking its instance from the view model's own binding.
 */
package com.melvilor.ui.gift.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiftCardConfirmationViewModel_HiltModules {
  private GiftCardConfirmationViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(GiftCardConfirmationViewModel.class)
    public static boolean provide() {
      // Only the key matters for this entry; the returned value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(GiftCardConfirmationViewModel.class)
    public abstract ViewModel binds(GiftCardConfirmationViewModel vm);
  }
}

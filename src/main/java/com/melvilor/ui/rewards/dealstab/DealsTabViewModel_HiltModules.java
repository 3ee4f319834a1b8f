/*
 * Enters DealsTabViewModel into two Dagger maps keyed by its class: BindsModule binds it as a
 * ViewModel value, and KeyModule pairs the same key with a flag.
 */
package com.melvilor.ui.rewards.dealstab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DealsTabViewModel_HiltModules {
  private DealsTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DealsTabViewModel.class)
    public abstract ViewModel binds(DealsTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DealsTabViewModel.class)
    public static boolean provide() {
      // Constant true; the key's presence is the information.
      return true;
    }
  }
}

/*
 * Registers DealsTabViewModel in Dagger's view-model map under a lazy class key. BindsModule maps
 * that key to the concrete class as a ViewModel, and KeyModule maps the same key to true. The two
 * entries must use the identical key to match up.
 */
package com.melvilor.ui.rewardsstore.dealstab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DealsTabViewModel_HiltModules {
  private DealsTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key is lazy, so the view-model class is named by the key without being loaded when
     * the map is built.
     */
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
      return true;
    }
  }
}

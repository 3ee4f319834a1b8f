/*
 * Registers MenuCategoryDetailViewModel under its class key in two Dagger map multibindings.
 * BindsModule contributes the view model as a ViewModel through an abstract @Binds method, and
 * KeyModule contributes the constant true for the same key through a static @Provides method.
 */
package com.melvilor.ui.order.menucategorydetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MenuCategoryDetailViewModel_HiltModules {
  private MenuCategoryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MenuCategoryDetailViewModel.class)
    public abstract ViewModel binds(MenuCategoryDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MenuCategoryDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers FAQListViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model, exposed as a ViewModel, and KeyModule maps the key
 * to true.
 */
package com.melvilor.ui.settings.faqlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FAQListViewModel_HiltModules {
  private FAQListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FAQListViewModel.class)
    public abstract ViewModel binds(FAQListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FAQListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

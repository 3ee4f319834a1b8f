/*
 * Registers EmailFAQsViewModel in two Dagger multibinding maps keyed lazily by its class:
 * BindsModule maps the class to the instance typed as ViewModel, and KeyModule maps the same class
 * to true.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailFAQsViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EmailFAQsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmailFAQsViewModel.class)
    public abstract ViewModel binds(EmailFAQsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmailFAQsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

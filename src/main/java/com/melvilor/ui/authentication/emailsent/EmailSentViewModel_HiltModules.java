/*
 * Registers EmailSentViewModel in two Dagger multibinding maps keyed lazily by its class:
 * BindsModule maps the class to the instance typed as ViewModel, and KeyModule maps the same class
 * to true.
 */
package com.melvilor.ui.authentication.emailsent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailSentViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EmailSentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmailSentViewModel.class)
    public abstract ViewModel binds(EmailSentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmailSentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

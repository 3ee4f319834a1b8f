/*
 * Registers TransactionHistoryViewModel in two Dagger maps under the same lazy class key.
 * BindsModule maps that key to the view model binding, and KeyModule maps it to true, marking the
 * class as present without constructing it.
 */
package com.melvilor.ui.settings.transactionhistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

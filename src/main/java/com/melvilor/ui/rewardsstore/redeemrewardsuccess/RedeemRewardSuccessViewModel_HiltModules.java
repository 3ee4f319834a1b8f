/*
 * Registers RedeemRewardSuccessViewModel in Dagger's view-model map. BindsModule maps a lazy class
 * key for the class to the concrete ViewModel, and KeyModule maps the same key to true. The two
 * modules must use the same key for the entries to line up.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemRewardSuccessViewModel_HiltModules {
  private RedeemRewardSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedeemRewardSuccessViewModel.class)
    public abstract ViewModel binds(RedeemRewardSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the map entry marks the class key as present rather than carrying data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RedeemRewardSuccessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers RedeemableRewardDetailViewModel in Dagger's view-model map. BindsModule maps a lazy
 * class key for the class to the concrete ViewModel, and KeyModule maps the same key to true. Both
 * entries must share that key so the class is known and can be built.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemableRewardDetailViewModel_HiltModules {
  private RedeemableRewardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedeemableRewardDetailViewModel.class)
    public abstract ViewModel binds(RedeemableRewardDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of this key in the map matters to its readers.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RedeemableRewardDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers RedeemRewardSuccessViewModel in Hilt's view-model maps through two Dagger modules that
 * share one lazy class key. BindsModule maps the key to the injected instance, typed as ViewModel,
 * and KeyModule maps it to true.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemRewardSuccessViewModel_HiltModules {
  /**
   * Private, so this type is never instantiated and only holds the nested modules.
   */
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
     * The constant true marks this class key as present in the boolean map; the instance comes
     * from the BindsModule entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RedeemRewardSuccessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

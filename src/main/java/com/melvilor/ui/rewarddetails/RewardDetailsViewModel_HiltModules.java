/*
 * Registers RewardDetailsViewModel with Hilt's view-model maps. BindsModule binds the concrete
 * class into the ViewModel map, and KeyModule contributes a true entry under the same lazy class
 * key, marking it as a Hilt-injected view model.
 */
package com.melvilor.ui.rewarddetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardDetailsViewModel_HiltModules {
  private RewardDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardDetailsViewModel.class)
    public abstract ViewModel binds(RewardDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

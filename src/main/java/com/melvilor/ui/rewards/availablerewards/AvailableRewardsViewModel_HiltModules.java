/*
 * Adds AvailableRewardsViewModel to two Dagger maps under the same class key: BindsModule maps it
 * to the view model as a ViewModel, and KeyModule maps it to a flag.
 */
package com.melvilor.ui.rewards.availablerewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailableRewardsViewModel_HiltModules {
  private AvailableRewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvailableRewardsViewModel.class)
    public abstract ViewModel binds(AvailableRewardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailableRewardsViewModel.class)
    public static boolean provide() {
      // Always true; the entry's key is what carries meaning.
      return true;
    }
  }
}

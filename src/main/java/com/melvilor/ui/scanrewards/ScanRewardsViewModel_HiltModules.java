/*
 * Registers ScanRewardsViewModel with Hilt's ViewModel machinery through two modules. BindsModule
 * places the view model in a String-keyed map of ViewModel, and KeyModule adds the same fully
 * qualified name to a set of Strings. The two strings must stay identical, so the set entry names
 * the map entry.
 */
package com.melvilor.ui.scanrewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScanRewardsViewModel_HiltModules {
  private ScanRewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name; it must equal the string
     * returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.melvilor.ui.scanrewards.ScanRewardsViewModel")
    public abstract ViewModel binds(ScanRewardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melvilor.ui.scanrewards.ScanRewardsViewModel";
    }
  }
}

/*
 * Registers LevelsBenefitsViewModel in Hilt's view-model maps through two Dagger modules keyed by
 * the same lazy class key. BindsModule maps the key to the injected instance, typed as ViewModel,
 * and KeyModule maps the key to true.
 */
package com.melvilor.ui.rewards.levelsbenefits;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LevelsBenefitsViewModel_HiltModules {
  /**
   * Private, so this type is never instantiated and only holds the nested modules.
   */
  private LevelsBenefitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelsBenefitsViewModel.class)
    public abstract ViewModel binds(LevelsBenefitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true marks this class key as present in the boolean map; the instance itself
     * comes from the BindsModule entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LevelsBenefitsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

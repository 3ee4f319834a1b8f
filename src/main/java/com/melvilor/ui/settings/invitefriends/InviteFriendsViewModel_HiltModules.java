/*
 * Registers InviteFriendsViewModel with Hilt through two modules. BindsModule adds the view model
 * to a String-keyed map of ViewModel, and KeyModule contributes the matching fully qualified class
 * name to a set of Strings. The string in both places must be identical for the set entry to refer
 * to the map entry.
 */
package com.melvilor.ui.settings.invitefriends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteFriendsViewModel_HiltModules {
  private InviteFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value is the class's fully qualified name and must match KeyModule.provide;
     * renaming or moving the class requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.melvilor.ui.settings.invitefriends.InviteFriendsViewModel")
    public abstract ViewModel binds(InviteFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melvilor.ui.settings.invitefriends.InviteFriendsViewModel";
    }
  }
}

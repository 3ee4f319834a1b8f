/*
 * Hands Dagger the InviteFriendsViewModel key string as a Factory of String, delegating to
 * KeyModule.provide through a single shared factory instance.
 */
package com.melvilor.ui.settings.invitefriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the holder's single instance, which the JVM creates lazily and thread-safely on
   * first access.
   */
  public static InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null; the constant it returns means
    // the check always passes here.
    return Preconditions.checkNotNullFromProvides(InviteFriendsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for the KeyModule map entry: create always returns the single instance built when
 * InstanceHolder is first loaded, and get boxes the true that KeyModule.provide returns.
 */
package com.melvilor.ui.authentication.emailsent;

import dagger.internal.Factory;

public final class EmailSentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailSentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailSentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EmailSentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailSentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's provide in a Dagger Factory of Boolean: create always returns the same lazily
 * built instance, and get delegates to provide, which returns true.
 */
package com.melvilor.ui.authentication.createaccount;

import dagger.internal.Factory;

public final class CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    static final CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

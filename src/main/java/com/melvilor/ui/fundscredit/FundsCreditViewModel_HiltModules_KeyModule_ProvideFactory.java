/*
 * Supplies the KeyModule marker for FundsCreditViewModel through a single factory object; both
 * get() and provide() forward to KeyModule.provide(), so they always return true.
 */
package com.melvilor.ui.fundscredit;

import dagger.internal.Factory;

public final class FundsCreditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundsCreditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundsCreditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily by the JVM the first time create() reads this holder.
     */
    static final FundsCreditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundsCreditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

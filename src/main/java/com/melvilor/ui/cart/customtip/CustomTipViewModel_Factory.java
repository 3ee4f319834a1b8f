/*
 * Creates CustomTipViewModel instances for Dagger. The view model takes no dependencies, so the
 * factory holds no state and one shared factory serves every request, while get() still builds a
 * new view model on each call.
 */
package com.melvilor.ui.cart.customtip;

import dagger.internal.Factory;

public final class CustomTipViewModel_Factory implements Factory<CustomTipViewModel> {
  @Override
  public CustomTipViewModel get() {
    return newInstance();
  }

  public static CustomTipViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTipViewModel newInstance() {
    return new CustomTipViewModel();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and JVM class
   * initialization makes that setup happen once.
   */
  private static final class InstanceHolder {
    private static final CustomTipViewModel_Factory INSTANCE = new CustomTipViewModel_Factory();
  }
}

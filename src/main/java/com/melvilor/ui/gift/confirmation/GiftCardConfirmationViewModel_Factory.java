/*
 * Builds GiftCardConfirmationViewModel, which takes no dependencies. create() therefore returns
 * one shared factory held in InstanceHolder, and each get() calls the no-argument constructor
 * through newInstance.
 */
package com.melvilor.ui.gift.confirmation;

import dagger.internal.Factory;

public final class GiftCardConfirmationViewModel_Factory implements Factory<GiftCardConfirmationViewModel> {
  @Override
  public GiftCardConfirmationViewModel get() {
    return newInstance();
  }

  public static GiftCardConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardConfirmationViewModel newInstance() {
    return new GiftCardConfirmationViewModel();
  }

  /**
   * The JVM creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    static final GiftCardConfirmationViewModel_Factory INSTANCE = new GiftCardConfirmationViewModel_Factory();
  }
}

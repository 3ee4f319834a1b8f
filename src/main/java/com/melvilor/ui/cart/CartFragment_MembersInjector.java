/*
 * Fills the dialogTimes field of an already constructed CartFragment. create wraps a DialogTimes
 * provider, and injectMembers reads that provider once per call and passes the value to
 * injectDialogTimes.
 */
package com.melvilor.ui.cart;

import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<DialogTimes> dialogTimesProvider;

  private CartFragment_MembersInjector(Provider<DialogTimes> dialogTimesProvider) {
    this.dialogTimesProvider = dialogTimesProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<DialogTimes> dialogTimesProvider) {
    return new CartFragment_MembersInjector(dialogTimesProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectDialogTimes(instance, dialogTimesProvider.get());
  }

  public static void injectDialogTimes(CartFragment instance, DialogTimes dialogTimes) {
    // The field is assigned directly, so it cannot be private in CartFragment.
    instance.dialogTimes = dialogTimes;
  }
}

/*
 * Injects a DialogTimes value into GiftCardCheckoutFragment. create wraps a provider, and
 * injectMembers pulls one value from it per call and hands it to injectDialogTimes, which writes
 * the fragment's dialogTimes field directly.
 */
package com.melvilor.ui.gift.giftcheckout;

import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardCheckoutFragment_MembersInjector implements MembersInjector<GiftCardCheckoutFragment> {
  private final Provider<DialogTimes> dialogTimesProvider;

  private GiftCardCheckoutFragment_MembersInjector(Provider<DialogTimes> dialogTimesProvider) {
    this.dialogTimesProvider = dialogTimesProvider;
  }

  @Override
  public void injectMembers(GiftCardCheckoutFragment instance) {
    injectDialogTimes(instance, dialogTimesProvider.get());
  }

  public static MembersInjector<GiftCardCheckoutFragment> create(
      Provider<DialogTimes> dialogTimesProvider) {
    return new GiftCardCheckoutFragment_MembersInjector(dialogTimesProvider);
  }

  public static void injectDialogTimes(GiftCardCheckoutFragment instance, DialogTimes dialogTimes) {
    // This direct field write requires dialogTimes to be visible from this package, so it cannot
    // be made private.
    instance.dialogTimes = dialogTimes;
  }
}

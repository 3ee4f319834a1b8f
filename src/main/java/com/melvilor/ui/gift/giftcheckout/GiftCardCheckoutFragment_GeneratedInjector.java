/*
 * Declares one method through which a component receives a GiftCardCheckoutFragment to inject.
 */
package com.melvilor.ui.gift.giftcheckout;

public interface GiftCardCheckoutFragment_GeneratedInjector {
  void injectGiftCardCheckoutFragment(GiftCardCheckoutFragment giftCardCheckoutFragment);
}

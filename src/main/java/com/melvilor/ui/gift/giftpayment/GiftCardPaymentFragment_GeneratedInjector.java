/*
 * Declares the single method through which a Dagger component fills a GiftCardPaymentFragment's
 * injected fields.
 */
package com.melvilor.ui.gift.giftpayment;

public interface GiftCardPaymentFragment_GeneratedInjector {
  void injectGiftCardPaymentFragment(GiftCardPaymentFragment giftCardPaymentFragment);
}

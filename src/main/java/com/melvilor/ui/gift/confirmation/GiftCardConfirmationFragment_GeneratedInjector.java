/*
 * Lets an injection component fill in the injected members of a given
 * GiftCardConfirmationFragment.
 */
package com.melvilor.ui.gift.confirmation;

public interface GiftCardConfirmationFragment_GeneratedInjector {
  void injectGiftCardConfirmationFragment(GiftCardConfirmationFragment giftCardConfirmationFragment);
}

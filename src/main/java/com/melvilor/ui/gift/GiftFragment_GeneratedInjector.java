/*
 * Lets an injection component fill in the injected members of a given GiftFragment.
 */
package com.melvilor.ui.gift;

public interface GiftFragment_GeneratedInjector {
  void injectGiftFragment(GiftFragment giftFragment);
}

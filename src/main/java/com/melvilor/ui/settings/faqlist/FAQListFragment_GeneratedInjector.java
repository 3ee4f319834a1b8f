/*
 * Declares the one method through which a FAQListFragment receives its injected dependencies.
 */
package com.melvilor.ui.settings.faqlist;

public interface FAQListFragment_GeneratedInjector {
  void injectFAQListFragment(FAQListFragment fAQListFragment);
}

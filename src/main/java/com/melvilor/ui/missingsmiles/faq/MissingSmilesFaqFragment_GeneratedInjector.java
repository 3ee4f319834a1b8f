/*
 * Declares one method that receives a MissingSmilesFaqFragment for member injection.
 */
package com.melvilor.ui.missingsmiles.faq;

public interface MissingSmilesFaqFragment_GeneratedInjector {
  void injectMissingSmilesFaqFragment(MissingSmilesFaqFragment missingSmilesFaqFragment);
}

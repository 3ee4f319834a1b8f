/*
 * Declares one method that receives a SmilesSubmittedFragment for member injection.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted;

public interface SmilesSubmittedFragment_GeneratedInjector {
  void injectSmilesSubmittedFragment(SmilesSubmittedFragment smilesSubmittedFragment);
}

/*
 * Declares the method through which an OriginalDetailsAndBenefitsFragment receives its field
 * injection.
 */
package com.melvilor.ui.rewardsoriginal;

public interface OriginalDetailsAndBenefitsFragment_GeneratedInjector {
  void injectOriginalDetailsAndBenefitsFragment(
      OriginalDetailsAndBenefitsFragment originalDetailsAndBenefitsFragment);
}

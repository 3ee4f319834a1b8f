/*
 * Declares the method Hilt calls to inject dependencies into LevelsBenefitsFragment.
 */
package com.melvilor.ui.rewards.levelsbenefits;

public interface LevelsBenefitsFragment_GeneratedInjector {
  void injectLevelsBenefitsFragment(LevelsBenefitsFragment levelsBenefitsFragment);
}

/*
 * Declares the injection entry point that fills an AttributionsFragment's dependencies.
 */
package com.melvilor.ui.settings.attributions;

public interface AttributionsFragment_GeneratedInjector {
  void injectAttributionsFragment(AttributionsFragment attributionsFragment);
}

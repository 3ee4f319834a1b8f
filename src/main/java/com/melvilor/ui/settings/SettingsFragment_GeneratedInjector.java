/*
 * Declares the injection entry point that fills a SettingsFragment's dependencies.
 */
package com.melvilor.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

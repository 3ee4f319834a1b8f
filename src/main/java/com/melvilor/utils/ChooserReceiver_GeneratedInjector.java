/*
 * Contract for a component to inject dependencies into a ChooserReceiver.
 */
package com.melvilor.utils;

public interface ChooserReceiver_GeneratedInjector {
  void injectChooserReceiver(ChooserReceiver chooserReceiver);
}

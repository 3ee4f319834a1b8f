/*
 * Contract for injecting dependencies into a StartUpDialogFragment instance.
 */
package com.melvilor.ui.startup;

public interface StartUpDialogFragment_GeneratedInjector {
  void injectStartUpDialogFragment(StartUpDialogFragment startUpDialogFragment);
}

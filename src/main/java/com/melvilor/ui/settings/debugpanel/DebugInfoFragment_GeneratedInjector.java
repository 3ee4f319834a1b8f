/*
 * Declares the one method through which a DebugInfoFragment receives its injected dependencies.
 */
package com.melvilor.ui.settings.debugpanel;

public interface DebugInfoFragment_GeneratedInjector {
  void injectDebugInfoFragment(DebugInfoFragment debugInfoFragment);
}

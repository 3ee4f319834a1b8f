/*
 * Declares the one method through which an AutoReloadFragment receives its injected dependencies.
 */
package com.melvilor.ui.settings.autoreload;

public interface AutoReloadFragment_GeneratedInjector {
  void injectAutoReloadFragment(AutoReloadFragment autoReloadFragment);
}

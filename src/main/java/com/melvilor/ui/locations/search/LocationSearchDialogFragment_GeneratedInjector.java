/*
 * Declares the hook a component calls to inject a LocationSearchDialogFragment.
 */
package com.melvilor.ui.locations.search;

public interface LocationSearchDialogFragment_GeneratedInjector {
  void injectLocationSearchDialogFragment(LocationSearchDialogFragment locationSearchDialogFragment);
}

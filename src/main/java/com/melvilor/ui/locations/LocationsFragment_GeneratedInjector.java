/*
 * Declares the hook a component calls to inject fields into a LocationsFragment.
 */
package com.melvilor.ui.locations;

public interface LocationsFragment_GeneratedInjector {
  void injectLocationsFragment(LocationsFragment locationsFragment);
}

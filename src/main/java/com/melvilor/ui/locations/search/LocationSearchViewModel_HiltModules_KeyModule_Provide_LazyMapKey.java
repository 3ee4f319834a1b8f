/*
 * Holds the fully qualified class name used as the lazy key for KeyModule's
 * LocationSearchViewModel boolean entry.
 */
package com.melvilor.ui.locations.search;

public final class LocationSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.locations.search.LocationSearchViewModel";
}

/*
 * Holds the class-name string that keys KeyModule's boolean map entry for LocationsViewModel.
 */
package com.melvilor.ui.locations;

public final class LocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.locations.LocationsViewModel";
}

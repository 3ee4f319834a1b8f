package com.melvilor.ui.missingsmiles;

public final class MissingSmilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key name.
  static MissingSmilesViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because the lazy map is keyed by it.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.missingsmiles.MissingSmilesViewModel";
}

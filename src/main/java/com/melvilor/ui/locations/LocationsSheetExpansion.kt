/*
 * Names three states of the locations sheet, from collapsed to expanded.
 */
package com.melvilor.ui.locations

enum class LocationsSheetExpansion {
  COLLAPSED,

  HALF_EXPANDED,

  EXPANDED
}

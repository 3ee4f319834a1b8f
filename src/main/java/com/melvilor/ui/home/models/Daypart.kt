/*
 * Three times of day whose toString yields a lowercase label, e.g. "evening".
 */
package com.melvilor.ui.home.models

enum class Daypart (private val daypart: String) {
  MORNING("morning"),
  AFTERNOON("afternoon"),
  EVENING("evening");

  override fun toString(): String = daypart
}

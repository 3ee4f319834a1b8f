/*
 * Activity extensions that switch the window brightness between full override and the system
 * default.
 */
package com.melvilor.ui.scan

import android.app.Activity
import android.view.WindowManager

import com.melvilor.KoverIgnore

@KoverIgnore("Activity-level helper")
fun Activity.setBrightness(isFull: Boolean) {
  val brightness =
    if (isFull) {
      WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    } else {
      WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
  val lp = window.attributes
  val currBrightness = lp.screenBrightness
  // Returns early when the value already matches, so the window attributes are not reassigned for
  // nothing.
  if (brightness == currBrightness) {
    return
  }
  lp.screenBrightness = brightness
  // Assigning the attributes back is what applies the change to the window.
  window.attributes = lp
}

@KoverIgnore("Activity-level helper")
fun Activity.setBrightnessToMax() = setBrightness(isFull = true)

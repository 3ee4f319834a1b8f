/*
 * Models a button as one of three singleton states: Enabled, Disabled or Saved.
 */
package com.melvilor.ui.settings.personalinfo.models

sealed class ButtonState {

    companion object {
        /**
         * Maps true to Enabled and false to Disabled, so Saved never comes from here.
         */
        fun fromBoolean(isEnabled: Boolean): ButtonState = if (isEnabled) {
            Enabled
        } else {
            Disabled
        }
    }

    data object Enabled : ButtonState()
    data object Disabled : ButtonState()
    data object Saved : ButtonState()
}

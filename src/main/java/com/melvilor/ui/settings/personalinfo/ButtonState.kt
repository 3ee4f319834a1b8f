/*
 * Models a button as disabled, enabled or saved; fromBoolean yields only the first two, never
 * Saved.
 */
package com.melvilor.ui.settings.personalinfo

sealed class ButtonState {

    object Disabled : ButtonState()

    object Enabled : ButtonState()

    object Saved : ButtonState()

    companion object {
        fun fromBoolean(isEnabled: Boolean): ButtonState =
            if (isEnabled) Enabled else Disabled
    }
}

/*
 * Form-validation failures as a sealed hierarchy that is both kotlinx-serializable and Parcelable.
 * MinimumNotMet is the only variant with data.
 */
package com.melvilor.forms

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class InputError: Parcelable {
    @Parcelize
    data object Empty: InputError()

    @Parcelize
    data object Invalid: InputError()

    @Parcelize
    data object PasswordMismatch: InputError()

    @Parcelize
    data object PasswordRequirementsNotMet: InputError()

    @Parcelize
    data object InvalidCode: InputError()

    @Parcelize
    data object EmailsDoNotMatch: InputError()

    /**
     * minDisplayValue is a preformatted display string that is inserted directly into the message,
     * not a number.
     */
    @Parcelize
    data class MinimumNotMet(val minDisplayValue: String): InputError()
}

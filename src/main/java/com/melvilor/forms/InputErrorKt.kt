/*
 * Turns an InputError into user-facing text using the given Context's string resources. Only
 * Invalid uses the optional field-name resource.
 */
@file:JvmName("InputErrorKt")

package com.melvilor.forms

import android.content.Context

import androidx.annotation.StringRes

import com.melvilor.R

/**
 * The when is an expression over a sealed class, so a new InputError variant breaks compilation
 * until it gets a branch here.
 */
fun InputError.toErrorString(context: Context, @StringRes fieldNameRes: Int? = null): String {
    return when (this) {
        InputError.Empty -> context.getString(R.string.this_field_is_required)
        // Without fieldNameRes, null is passed as the format argument.
        InputError.Invalid -> context.getString(R.string.invalid_format, fieldNameRes?.let { context.getString(it) })
        InputError.PasswordMismatch -> context.getString(R.string.passwords_do_not_match)
        InputError.InvalidCode -> context.getString(R.string.invalid_code)
        InputError.EmailsDoNotMatch -> context.getString(R.string.invalid_confirm_email)
        InputError.PasswordRequirementsNotMet -> context.getString(R.string.password_requirements_not_met)
        is InputError.MinimumNotMet -> context.getString(
            R.string.minimum_value_of_format,
            minDisplayValue
        )
    }
}

/*
 * Extension validators for form input, each returning null when the value passes or an InputError
 * for the first failed check; except for the confirm-email check, empty input yields
 * InputError.Empty before any format check runs.
 */
package com.melvilor.forms

import androidx.core.util.PatternsCompat
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber

private const val MISSING_SMILES_MIN_ORDER_TOTAL_CENTS = 100
const val MISSING_SMILES_MIN_ORDER_TOTAL_DISPLAY_VALUE = "$1"

private val phoneUtil = PhoneNumberUtil.getInstance()

// Only allows US phone numbers
private val regexPhone = Regex("^(?:\\+?1\\s?)?\\(?\\d{3}\\)?[-.\\s]?\\d{3}[-.\\s]?\\d{4}$")

private val regexOrderId = Regex("^[A-Za-z0-9]{12}$")

fun String.validateRequiredField(): InputError? {
    return if (this.isBlank()) {
        InputError.Empty
    } else null
}

fun String.validatePhoneNumber(): InputError? {
    if (this.isBlank()) return InputError.Empty
    return try {
        val phoneNumber = phoneUtil.parse(this, "US")
        // Both checks must pass: libphonenumber parses with US as the default region and judges
        // the number, then the regex fixes the written shape, e.g. "+1 (415) 555-0100": optional
        // +1, optional parentheses round the area code, and at most one '-', '.' or space between
        // groups.
        if (!phoneUtil.isValidNumber(phoneNumber)) {
            InputError.Invalid
        } else if (!regexPhone.matches(this)) {
            InputError.Invalid
        } else null
    } catch (e: NumberParseException) {
        Timber.e("validatePhoneNumber failed to parse input of: $this because $e")
        InputError.Invalid
    }
}

fun String.validateEmail(): InputError? {
    if (this.isBlank()) return InputError.Empty
    if (!PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()) return InputError.Invalid
    return null
}

fun String.validateConfirmEmail(currentEmail: String): InputError? {
    // Exact, case-sensitive comparison with no trimming, so two blank strings also count as
    // matching.
    return if (this == currentEmail) {
        null
    } else {
        InputError.EmailsDoNotMatch
    }
}

fun String.validatePassword(): InputError? {
    // Uses isEmpty rather than isBlank, so a password of only spaces passes.
    return if (this.isEmpty()) {
        InputError.Empty
    } else null
}

fun Boolean.validateRequiredCheckbox(): InputError? {
    return if (!this) {
        InputError.Empty
    } else null
}

fun String.validateOrderId(): InputError? {
    return if (this.isBlank()) {
        InputError.Empty
    } else if (!regexOrderId.matches(this)) {
        InputError.Invalid
    } else null
}

fun String.validateMissingSmilesOrderTotal(): InputError? {
    if (this.isBlank()) return InputError.Empty
    // The text is read as cents: "99" gives MinimumNotMet carrying the display value, while "100"
    // passes.
    val total = this.toInt()
    return when {
        total < MISSING_SMILES_MIN_ORDER_TOTAL_CENTS -> InputError.MinimumNotMet(MISSING_SMILES_MIN_ORDER_TOTAL_DISPLAY_VALUE)
        else -> null
    }
}

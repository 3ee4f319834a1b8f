/*
 * Converts free-form phone text to and from a ten-digit form. Both functions strip every
 * non-digit, drop the leading 1 of an eleven-digit number such as "1 555 123 4567", and otherwise
 * keep only the first ten digits. The formatter then adds brackets, a space and a dash.
 */
package com.melvilor.utils

/**
 * Partial input is formatted as far as it goes: "55512" gives "+1 (555) 12", but "555" gives "+1
 * (555" with no closing bracket, because ") " is only added when a fourth digit is reached.
 */
fun String.toFormattedPhoneNumber(includeCountryCode: Boolean = true): String {
    var number: String = "[^0-9]".toRegex().replace(this, "")
    if (number.length > MAX_PHONE_NUMBER_LENGTH) {
        number = if (number.length == 11 && number[0] == '1') {
            number.substring(startIndex = 1, endIndex = 11)
        } else {
            number.substring(startIndex = 0, endIndex = MAX_PHONE_NUMBER_LENGTH)
        }
    }

    var formattedNumber = if (number.isNotEmpty()) "(" else ""

    for (i in number.indices) {
        val char = number[i]

        if (i == FIRST_NUMBER_INDEX_AFTER_AREA_CODE) {
            formattedNumber += ") "
        }

        if (i == FIRST_NUMBER_INDEX_AFTER_EXCHANGE_CODE) {
            formattedNumber += "-"
        }

        formattedNumber += char
    }

    // Input with no digits leaves formattedNumber empty, so no "+1 " prefix is added.
    return if (includeCountryCode && formattedNumber.isNotBlank()) {
        "+1 $formattedNumber"
    } else {
        formattedNumber
    }
}

/** removes non numeric chars then strips out country code */
fun String.toUnformattedPhoneNumber(): String {
    val number: String = "[^0-9]".toRegex().replace(this, "")

    return if (number.length == 11 && number[0] == '1') {
        number.substring(1 until 11)
    } else if (number.length > MAX_PHONE_NUMBER_LENGTH) {
        number.substring(0 until MAX_PHONE_NUMBER_LENGTH)
    } else {
        number
    }
}

private const val MAX_PHONE_NUMBER_LENGTH = 10
private const val FIRST_NUMBER_INDEX_AFTER_AREA_CODE = 3
private const val FIRST_NUMBER_INDEX_AFTER_EXCHANGE_CODE = 6

package com.melvilor.utils

import java.text.NumberFormat
import java.util.Locale

/**
 *  Add commas to the number
 */
fun Int.format(): String {
    // The US locale uses commas regardless of device settings: 1234567 gives "1,234,567".
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}

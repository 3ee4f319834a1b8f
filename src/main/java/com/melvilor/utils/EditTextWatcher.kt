/*
 * Turns an EditText into a US money mask. After each edit it collects every digit in the displayed
 * text, treats the digits as cents and formats them with grouping and two decimals. It then wraps
 * the result in dollar_format_string, writes it back, restores the cursor and passes the text to
 * the listener. Two captured variables persist across calls and stop the re-entry caused by
 * setText.
 */
package com.melvilor.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melvilor.KoverIgnore
import com.melvilor.R
import java.text.NumberFormat
import java.util.Locale

@KoverIgnore(reason = "View-level helper")
fun EditText.setMoneyMaskWatcher(textChangedListener: (String) -> Unit) {
    // The last digit string and displayed text, shared by every call of this watcher.
    var current = ""
    var currentText = ""
    val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    nf.maximumFractionDigits = 2
    nf.minimumFractionDigits = 2

    this.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Cursor position before the text is replaced
                val cursorPosition = selectionStart
                val isAtEnd = (cursorPosition == text.length)
                // The "000" prefix guarantees at least three digits, so the split below always
                // runs; typing "5" gives "0005", then "00.05", then "0.05".
                var cleanString = "000"

                for (char in text) {
                    if (char.isDigit()) {
                        cleanString += char
                    }
                }

                // setText re-enters this watcher, and this check ends that recursion once the
                // digits and the displayed text stop changing.
                if (current == cleanString && currentText == text.toString()) {
                    return
                }
                // Digits come from the whole current text, including the previous amount. For
                // example, "$1,234.56" plus a typed 7 becomes "0001234567", which formats as
                // "12,345.67".
                current = cleanString

                if (cleanString.length > 2) {
                    var parsed =
                        cleanString.substring(0, cleanString.length - 2) + "." + cleanString.substring(
                            cleanString.length - 2,
                            cleanString.length
                        )

                    // The US NumberFormat adds grouping commas and always shows exactly two
                    // decimals.
                    parsed = nf.format(parsed.toDouble())
                    cleanString = parsed
                }

                val newText = context.getString(R.string.dollar_format_string, cleanString)
                currentText = newText
                setText(newText)

                // If the cursor was not at the end, its old index is kept and clamped to the new
                // length, so added commas can shift which digit it sits next to.
                setSelection(if (isAtEnd) text.length else minOf(cursorPosition, text.length))

                // The re-entrant call from setText returns early, so the listener runs once per
                // user edit with the formatted text.
                textChangedListener(newText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    )
}

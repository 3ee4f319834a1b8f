package com.melvilor.utils

import android.widget.TextView
import androidx.core.view.isVisible
import com.melvilor.KoverIgnore

/**
 * Shows [text] in this view, or hides the view when the text is null or empty.
 */
@KoverIgnore(reason = "View-level helper")
fun TextView.setAndDisplayTextIfNotEmpty(text: String?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}

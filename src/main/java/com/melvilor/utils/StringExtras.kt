/*
 * Appends a single space to either a Compose AnnotatedString builder or an Android
 * SpannableStringBuilder; the latter returns the builder for chaining.
 */
package com.melvilor.utils

import android.text.SpannableStringBuilder

import androidx.compose.ui.text.AnnotatedString

import com.melvilor.KoverIgnore

@KoverIgnore("Simple implementation, not worth testing")
fun AnnotatedString.Builder.appendSpace() {
    append(" ")
}

@KoverIgnore("Simple implementation, not worth testing")
fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder {
    return append(" ")
}

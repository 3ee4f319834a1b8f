/*
 * Abstracts localized string lookup by resource id, either plain or formatted, and plural lookup
 * where a quantity selects the form.
 */
package com.melvilor.resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringResources {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String
}

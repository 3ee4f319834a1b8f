/*
 * Implements string lookup by delegating each call to the application context's Resources, which
 * are read once when the instance is built.
 */
package com.melvilor.resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.melvilor.KoverIgnore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@KoverIgnore(reason = "Thin abstraction around Android localizable string resources to improve testability")
class StringResourcesImpl @Inject constructor(
    @ApplicationContext context: Context
) : StringResources {

    private val resources = context.resources

    override fun getString(@StringRes id: Int): String = resources.getString(id)

    /**
     * The spread operator passes each argument on as its own format argument; without it, the
     * whole array would fill a single placeholder.
     */
    override fun getString(@StringRes id: Int, vararg formatArgs: Any): String = resources.getString(id, *formatArgs)

    override fun getQuantityString(@PluralsRes id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    /**
     * quantity only chooses the plural form for the current locale; the number must also be in
     * formatArgs to appear in the text, as in getQuantityString(id, 3, 3).
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(id, quantity, *formatArgs)
}

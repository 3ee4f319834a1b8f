/*
 * Carries an optional error title and details, and both default to null.
 */
package com.melvilor.data.models

data class NetworkErrorResult(
        val title: String? = null,
        val details: String? = null
)

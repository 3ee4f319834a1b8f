/*
 * Pairs an error's short title with its longer details text.
 */
package com.melvilor.models

data class ErrorMessageDetails(
    val title: String,
    val details: String
)

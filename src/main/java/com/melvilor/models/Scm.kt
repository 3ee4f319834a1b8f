/*
 * kotlinx.serialization model with one url string, serialized under field name url.
 */
package com.melvilor.models

import kotlinx.serialization.Serializable

@Serializable
data class Scm(val url: String)

package com.melvilor.models

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any is absent.
 */
@Serializable
data class SpdxLicenses(val identifier:String, val name:String, val url:String)

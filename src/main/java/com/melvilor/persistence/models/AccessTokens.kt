/*
 * Serializable model holding a single access token string.
 */
package com.melvilor.persistence.models

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokens(
  val accessToken: String
)

/*
 * Serializable body holding one boolean, written under the key "enabled".
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangeRewardStatusBodyV3(
    val enabled: Boolean
)

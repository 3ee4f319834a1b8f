/*
 * Serializable body holding one boolean, written under the key "disabled".
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangeRewardStatusBodyV2(
    val disabled: Boolean
)

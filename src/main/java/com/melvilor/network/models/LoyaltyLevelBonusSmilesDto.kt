/*
 * Holds a loyalty level's bonus smiles count and two color strings.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * Serialized field names match these property names unless configured otherwise.
 */
@Serializable
data class LoyaltyLevelBonusSmilesDto(
    val count: Int,
    val textHighlightColor: String,
    val strokeColor: String,
)

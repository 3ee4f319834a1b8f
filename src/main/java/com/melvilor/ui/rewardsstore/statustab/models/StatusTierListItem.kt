/*
 * Models the rows of a status list; each sealed variant marks a tier as passed, current or
 * upcoming, and all of them carry a name and benefit lines.
 */
package com.melvilor.ui.rewardsstore.statustab.models

sealed interface StatusTierListItem {

    data class PastTier(
        val tier: StatusTier,
        val tierName: String,
        val benefits: List<String>
    ) : StatusTierListItem

    /**
     * Only the current tier carries smile progress, given as smiles earned against a maximum.
     */
    data class CurrentTier(
        val tier: StatusTier,
        val tierName: String,
        val smilesEarned: Int,
        val smilesEarnedMax: Int,
        val benefits: List<String>
    ) : StatusTierListItem

    data class FutureTier(
        val tier: StatusTier,
        val tierName: String,
        val tierNameSubText: String?,
        val benefits: List<String>
    ) : StatusTierListItem
}

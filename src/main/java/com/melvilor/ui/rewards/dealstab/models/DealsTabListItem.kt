/*
 * Closed set of row kinds for the deals tab list: dividers, section headers, empty-state messages
 * and deal cards.
 */
package com.melvilor.ui.rewards.dealstab.models

import com.melvilor.network.models.RewardType

sealed interface DealsTabListItem {
    data object SectionDivider : DealsTabListItem
    data class SectionHeader(
        val title: String,
        val description: String
    ) : DealsTabListItem

    data class SectionEmptyState(val text: String) : DealsTabListItem

    /**
     * Only the description and the expiration date may be absent; every other field is required.
     */
    data class DealCard(
        val rewardId: String,
        val type: RewardType,
        val title: String,
        val description: String?,
        val expirationDate: String?
    ) : DealsTabListItem
}

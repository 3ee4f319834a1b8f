/*
 * Row types for the smiles history list, covering section headers, transactions, expiring and
 * expired entries, and a single reminder row; the interface is sealed, so a when over rows can be
 * exhaustive.
 */
package com.melvilor.ui.rewardsstore.smileshistory.models

sealed interface SmilesHistoryListItem {
    data class SectionHeader(val title: String) : SmilesHistoryListItem

    data class SmilesHistoryItem(
        val smileCount: Int,
        val description: String?,
        val transactedAtDate: String,
        val transactedAtTime: String,
        val isReverted: Boolean,
    ) : SmilesHistoryListItem {
        /**
         * Built once at construction from date and time joined by one space, so "A" and "B" give
         * "A B".
         */
        val transactedAtDateTime = "$transactedAtDate $transactedAtTime"
    }

    data class SmilesExpiringSoonItem(
        val smileCount: Int,
        val description: String,
    ) : SmilesHistoryListItem

    data class SmilesExpiredItem(
        val smileCount: Int,
        val expiredAt: String,
    ) : SmilesHistoryListItem

    data object SmilesExpireReminder : SmilesHistoryListItem
}

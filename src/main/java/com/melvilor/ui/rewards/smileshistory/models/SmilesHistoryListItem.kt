/*
 * Models every row kind of the smiles history list as one sealed type, so a single list can mix
 * headers, expiry rows, the toggle and earned or redeemed transactions.
 */
package com.melvilor.ui.rewards.smileshistory.models

sealed interface SmilesHistoryListItem {

    data object SmilesExpireReminder : SmilesHistoryListItem

    data class SectionHeader(val title: String) : SmilesHistoryListItem

    data class ToggleSmilesExpiringSoonView(
        val isSmilesExpiringSoonSectionExpanded: Boolean
    ) : SmilesHistoryListItem

    data class SmilesExpiringSoonItem(
        val smileCount: Int,
        val description: String
    ) : SmilesHistoryListItem

    data class SmilesExpiredItem(
        val smileCount: Int,
        val expiredIn: String
    ) : SmilesHistoryListItem

    data class SmilesEarned(
        val smileCount: Int,
        val earnReason: String?,
        val expiresDate: String?,
        val transactedAtDate: String,
        val transactedAtTime: String
    ) : SmilesHistoryListItem {
        /**
         * Joins date and time with one space, e.g. "A" and "B" give "A B"; set once when the
         * object is built, and as a body property it is left out of equals and copy.
         */
        val transactedAtDateTime = "$transactedAtDate $transactedAtTime"
    }

    data class SmilesRedeemed(
        val smileCount: Int,
        val rewardName: String,
        val transactedAtDate: String,
        val transactedAtTime: String,
        val isReverted: Boolean
    ) : SmilesHistoryListItem {
        val transactedAtDateTime = "$transactedAtDate $transactedAtTime"
    }
}

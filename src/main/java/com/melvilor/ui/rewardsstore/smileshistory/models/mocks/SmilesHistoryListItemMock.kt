/*
 * Fixed sample data for a smiles history screen, built from the variants of SmilesHistoryListItem.
 * The single-item values are top-level vals that the lists reuse, so a single-row preview and a
 * full-list preview show the same instances. Each list is flat: a SectionHeader comes before the
 * entries of its group, and a consumer renders them in list order without grouping anything
 * itself. The earned list mixes earned, expiring-soon and expired entries and ends with a
 * reminder. The redeemed list holds only headers and history items.
 */
package com.melvilor.ui.rewardsstore.smileshistory.models.mocks

import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem

/**
 * This is an earned entry, so description holds expiry text rather than an item name. It is reused
 * as the first entry under JUNE in the earned list.
 */
val smilesHistoryItemEarnedMock: SmilesHistoryListItem.SmilesHistoryItem =
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 168,
        description = "Expires 12/31/24",
        transactedAtDate = "Jun 10",
        transactedAtTime = "3:33 PM",
        isReverted = false
    )

/**
 * This is the first entry under JUNE in the redeemed list. Its description is the name of the
 * redeemed item, not expiry text.
 */
val smilesHistoryItemRedeemedMock: SmilesHistoryListItem.SmilesHistoryItem =
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 400,
        description = "Smoothie",
        transactedAtDate = "Jun 14",
        transactedAtTime = "8:30 AM",
        isReverted = false
    )

/**
 * An expired entry has one full-date expiredAt string instead of the separate date and time
 * fields. In the earned list it closes the MAY section, after that month's history items.
 */
val smilesExpiredItemMock: SmilesHistoryListItem.SmilesExpiredItem =
    SmilesHistoryListItem.SmilesExpiredItem(
        smileCount = 96,
        expiredAt = "May 31, 2024"
    )

/**
 * This entry has no date or time fields, so its description carries both the day count and the
 * target date. It is the only row under the EXPIRING SOON header.
 */
val smilesExpiringSoonItemMock: SmilesHistoryListItem.SmilesExpiringSoonItem =
    SmilesHistoryListItem.SmilesExpiringSoonItem(
        smileCount = 145,
        description = "Expires in 20 days on 06/30/24"
    )

/**
 * Within each month the history items run newest first (Jun 10 before Jun 8, May 15 before May 4),
 * and any expired entry follows them. SmilesExpireReminder is used as an object, without a
 * constructor call, and sits last, outside every section.
 */
val smilesHistoryListItemsEarnedMock: List<SmilesHistoryListItem> = listOf(
    SmilesHistoryListItem.SectionHeader(title = "EXPIRING SOON"),
    smilesExpiringSoonItemMock,
    SmilesHistoryListItem.SectionHeader(title = "JUNE"),
    smilesHistoryItemEarnedMock,
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 64,
        description = "Expires 12/31/24",
        transactedAtDate = "Jun 8",
        transactedAtTime = "9:10 AM",
        isReverted = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "MAY"),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 98,
        description = "Expires 11/30/24",
        transactedAtDate = "May 15",
        transactedAtTime = "3:33 PM",
        isReverted = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 107,
        description = "Expires 11/30/24",
        transactedAtDate = "May 4",
        transactedAtTime = "9:10 AM",
        isReverted = false
    ),
    smilesExpiredItemMock,
    SmilesHistoryListItem.SectionHeader(title = "APRIL"),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 57,
        description = "Expires 10/31/24",
        transactedAtDate = "Apr 27",
        transactedAtTime = "4:17 PM",
        isReverted = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 83,
        description = "Expires 10/31/24",
        transactedAtDate = "Apr 13",
        transactedAtTime = "3:33 PM",
        isReverted = false
    ),
    SmilesHistoryListItem.SmilesExpiredItem(
        smileCount = 24,
        expiredAt = "April 30, 2024"
    ),
    SmilesHistoryListItem.SmilesExpireReminder
)

/**
 * Redeemed mocks put the redeemed item's name in description instead of expiry text; the Jun 19
 * entry is the only one with isReverted set.
 */
val smilesHistoryListItemsRedeemedMock: List<SmilesHistoryListItem> = listOf(
    SmilesHistoryListItem.SectionHeader(title = "JUNE"),
    smilesHistoryItemRedeemedMock,
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 100,
        description = "Espresso Shot",
        transactedAtDate = "Jun 19",
        transactedAtTime = "9:10 AM",
        isReverted = true
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 200,
        description = "Tea",
        transactedAtDate = "Jun 21",
        transactedAtTime = "11:32 AM",
        isReverted = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "MAY"),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 300,
        description = "Mocha",
        transactedAtDate = "May 4",
        transactedAtTime = "9:32 AM",
        isReverted = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 300,
        description = "Lemonade",
        transactedAtDate = "May 12",
        transactedAtTime = "3:56 PM",
        isReverted = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "APRIL"),
    SmilesHistoryListItem.SmilesHistoryItem(
        smileCount = 400,
        description = "Savory Food",
        transactedAtDate = "Apr 23",
        transactedAtTime = "10:10 AM",
        isReverted = false
    )
)

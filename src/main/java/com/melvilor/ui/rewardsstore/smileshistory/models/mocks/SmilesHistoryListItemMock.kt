package com.melvilor.ui.rewardsstore.smileshistory.models.mocks

import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem

val smilesHistoryItemEarnedMock: SmilesHistoryListItem.SmilesHistoryItem =
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 168,
        promotion = "Expires 12/31/24",
        date = "Jun 10",
        time = "3:33 PM",
        isPromotion = false
    )

val smilesHistoryItemRedeemedMock: SmilesHistoryListItem.SmilesHistoryItem =
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 400,
        promotion = "Smoothie",
        date = "Jun 14",
        time = "8:30 AM",
        isPromotion = false
    )

/**
 * Dates here are preformatted display strings; nothing in these mocks parses them.
 */
val smilesExpiredItemMock: SmilesHistoryListItem.SmilesExpiredItem =
    SmilesHistoryListItem.SmilesExpiredItem(
        amount = 96,
        date = "May 31, 2024"
    )

val smilesExpiringSoonItemMock: SmilesHistoryListItem.SmilesExpiringSoonItem =
    SmilesHistoryListItem.SmilesExpiringSoonItem(
        amount = 145,
        promotion = "Expires in 20 days on 06/30/24"
    )

/**
 * Flat list shown in order: each SectionHeader starts a group that runs until the next header, so
 * items must follow their header. The expiring-soon group comes before the month groups, expired
 * entries sit inside the month they fall in, and SmilesExpireReminder closes the list.
 */
val smilesHistoryListItemsEarnedMock: List<SmilesHistoryListItem> = listOf(
    SmilesHistoryListItem.SectionHeader(title = "EXPIRING SOON"),
    smilesExpiringSoonItemMock,
    SmilesHistoryListItem.SectionHeader(title = "JUNE"),
    smilesHistoryItemEarnedMock,
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 64,
        promotion = "Expires 12/31/24",
        date = "Jun 8",
        time = "9:10 AM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "MAY"),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 98,
        promotion = "Expires 11/30/24",
        date = "May 15",
        time = "3:33 PM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 107,
        promotion = "Expires 11/30/24",
        date = "May 4",
        time = "9:10 AM",
        isPromotion = false
    ),
    smilesExpiredItemMock,
    SmilesHistoryListItem.SectionHeader(title = "APRIL"),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 57,
        promotion = "Expires 10/31/24",
        date = "Apr 27",
        time = "4:17 PM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 83,
        promotion = "Expires 10/31/24",
        date = "Apr 13",
        time = "3:33 PM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SmilesExpiredItem(
        amount = 24,
        date = "April 30, 2024"
    ),
    SmilesHistoryListItem.SmilesExpireReminder
)

/**
 * Redeemed mocks put the redeemed item's name in promotion instead of expiry text; the Jun 19
 * entry is the only one with isPromotion set.
 */
val smilesHistoryListItemsRedeemedMock: List<SmilesHistoryListItem> = listOf(
    SmilesHistoryListItem.SectionHeader(title = "JUNE"),
    smilesHistoryItemRedeemedMock,
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 100,
        promotion = "Espresso Shot",
        date = "Jun 19",
        time = "9:10 AM",
        isPromotion = true
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 200,
        promotion = "Tea",
        date = "Jun 21",
        time = "11:32 AM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "MAY"),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 300,
        promotion = "Mocha",
        date = "May 4",
        time = "9:32 AM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 300,
        promotion = "Lemonade",
        date = "May 12",
        time = "3:56 PM",
        isPromotion = false
    ),
    SmilesHistoryListItem.SectionHeader(title = "APRIL"),
    SmilesHistoryListItem.SmilesHistoryItem(
        amount = 400,
        promotion = "Savory Food",
        date = "Apr 23",
        time = "10:10 AM",
        isPromotion = false
    )
)

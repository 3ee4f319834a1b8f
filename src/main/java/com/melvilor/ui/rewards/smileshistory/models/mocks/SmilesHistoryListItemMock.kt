package com.melvilor.ui.rewards.smileshistory.models.mocks

import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem

val smilesHistoryItemEarnedMock = SmilesHistoryListItem.SmilesEarned(
  amount = 168,
  description = "Bestie Bonus Smiles",
  expiryDate = "Expires 12/31/24",
  date = "Jun 10",
  time = "3:33 PM"
)

val smilesHistoryItemRedeemedMock = SmilesHistoryListItem.SmilesRedeemed(
  amount = 400,
  itemName = "Smoothie",
  date = "Jun 14",
  time = "8:30 AM",
  isRefunded = false
)

val smilesExpiredItemMock = SmilesHistoryListItem.SmilesExpiredItem(
  amount = 96,
  month = "May"
)

/**
 * The expiry text is a display-ready string. Nothing here derives it from dates.
 */
val smilesExpiringSoonItemMock = SmilesHistoryListItem.SmilesExpiringSoonItem(
  amount = 50,
  expires = "Expires in 9 days on 06/10/24"
)

/**
 * Order is display order. Each SectionHeader comes before its rows. The expiring-soon block ends
 * with a collapsed toggle row, and month sections follow from newest to oldest.
 */
val smilesHistoryListItemsEarnedMock: List<SmilesHistoryListItem> = listOf(
  SmilesHistoryListItem.SectionHeader("EXPIRING SOON"),
  smilesExpiringSoonItemMock,
  SmilesHistoryListItem.SmilesExpiringSoonItem(
    amount = 100,
    expires = "Expires in 19 days on 06/20/24"
  ),
  SmilesHistoryListItem.SmilesExpiringSoonItem(
    amount = 150,
    expires = "Expires in 29 days on 06/30/24"
  ),
  SmilesHistoryListItem.ToggleSmilesExpiringSoonView(expanded = false),
  SmilesHistoryListItem.SectionHeader("JUNE"),
  smilesHistoryItemEarnedMock,
  SmilesHistoryListItem.SmilesEarned(
    amount = 64,
    description = "Bestie Bonus Smiles",
    expiryDate = "Expires 12/31/24",
    date = "Jun 8",
    time = "9:10 AM"
  ),
  SmilesHistoryListItem.SectionHeader("MAY"),
  SmilesHistoryListItem.SmilesEarned(
    amount = 98,
    description = null,
    expiryDate = "Expires 11/30/24",
    date = "May 15",
    time = "3:33 PM"
  ),
  SmilesHistoryListItem.SmilesEarned(
    amount = 107,
    description = null,
    expiryDate = "Expires 11/30/24",
    date = "May 4",
    time = "9:10 AM"
  ),
  smilesExpiredItemMock,
  SmilesHistoryListItem.SectionHeader("APRIL"),
  SmilesHistoryListItem.SmilesEarned(
    amount = 57,
    description = null,
    expiryDate = "Expires 10/31/24",
    date = "Apr 27",
    time = "4:17 PM"
  ),
  SmilesHistoryListItem.SmilesEarned(
    amount = 83,
    description = null,
    expiryDate = "Expires 10/31/24",
    date = "Apr 13",
    time = "3:33 PM"
  ),
  SmilesHistoryListItem.SmilesExpiredItem(
    amount = 24,
    month = "April"
  ),
  SmilesHistoryListItem.SmilesExpireReminder
)
/**
 * Within each month these rows run in ascending date order. This differs from the earned list
 * above, where June runs newest first.
 */
val smilesHistoryListItemsRedeemedMock: List<SmilesHistoryListItem> = listOf(
  SmilesHistoryListItem.SectionHeader("JUNE"),
  smilesHistoryItemRedeemedMock,
  SmilesHistoryListItem.SmilesRedeemed(
    amount = 100,
    itemName = "Espresso Shot",
    date = "Jun 19",
    time = "9:10 AM",
    isRefunded = true
  ),
  SmilesHistoryListItem.SmilesRedeemed(
    amount = 200,
    itemName = "Tea",
    date = "Jun 21",
    time = "11:32 AM",
    isRefunded = false
  ),
  SmilesHistoryListItem.SectionHeader("MAY"),
  SmilesHistoryListItem.SmilesRedeemed(
    amount = 300,
    itemName = "Mocha",
    date = "May 4",
    time = "9:32 AM",
    isRefunded = false
  ),
  SmilesHistoryListItem.SmilesRedeemed(
    amount = 300,
    itemName = "Lemonade",
    date = "May 12",
    time = "3:56 PM",
    isRefunded = false
  ),
  SmilesHistoryListItem.SectionHeader("APRIL"),
  SmilesHistoryListItem.SmilesRedeemed(
    amount = 400,
    itemName = "Savory Food",
    date = "Apr 23",
    time = "10:10 AM",
    isRefunded = false
  ),
)

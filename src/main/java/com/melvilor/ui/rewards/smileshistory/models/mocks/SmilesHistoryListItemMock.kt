/*
 * Provides fixed sample rows for the smiles history list, both as single items and as two
 * ready-made lists, one of earned and one of redeemed entries. The single items are reused inside
 * the lists, so changing one also changes the matching row in a list. Dates, times and expiry
 * texts are preformatted display strings rather than date values.
 */
package com.melvilor.ui.rewards.smileshistory.models.mocks

import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem

/**
 * Single earned row with a reason; it is also the first entry under the JUNE header of the earned
 * list.
 */
val smilesHistoryItemEarnedMock = SmilesHistoryListItem.SmilesEarned(
  smileCount = 168,
  earnReason = "Bestie Bonus Smiles",
  expiresDate = "Expires 12/31/24",
  transactedAtDate = "Jun 10",
  transactedAtTime = "3:33 PM"
)

/**
 * Single redeemed row, not reverted; it opens the JUNE section of the redeemed list.
 */
val smilesHistoryItemRedeemedMock = SmilesHistoryListItem.SmilesRedeemed(
  smileCount = 400,
  rewardName = "Smoothie",
  transactedAtDate = "Jun 14",
  transactedAtTime = "8:30 AM",
  isReverted = false
)

/**
 * Expired row whose expiredIn holds a month name; the earned list places it last in the MAY
 * section.
 */
val smilesExpiredItemMock = SmilesHistoryListItem.SmilesExpiredItem(
  smileCount = 96,
  expiredIn = "May"
)

/**
 * Nine-day expiring entry, reused as the first of the three expiring-soon rows in the earned list.
 */
val smilesExpiringSoonItemMock = SmilesHistoryListItem.SmilesExpiringSoonItem(
  smileCount = 50,
  description = "Expires in 9 days on 06/10/24"
)

/**
 * Earned list order: an EXPIRING SOON header with three rows at 9, 19 and 29 days, then a
 * collapsed toggle row, then month sections from June back to April, each newest first. May and
 * April each end with an expired row, and the whole list ends with SmilesExpireReminder. The June
 * rows carry an earnReason while the May and April rows pass null, so both forms of the row
 * appear.
 */
val smilesHistoryListItemsEarnedMock: List<SmilesHistoryListItem> = listOf(
  SmilesHistoryListItem.SectionHeader("EXPIRING SOON"),
  smilesExpiringSoonItemMock,
  SmilesHistoryListItem.SmilesExpiringSoonItem(
    smileCount = 100,
    description = "Expires in 19 days on 06/20/24"
  ),
  SmilesHistoryListItem.SmilesExpiringSoonItem(
    smileCount = 150,
    description = "Expires in 29 days on 06/30/24"
  ),
  SmilesHistoryListItem.ToggleSmilesExpiringSoonView(isSmilesExpiringSoonSectionExpanded = false),
  SmilesHistoryListItem.SectionHeader("JUNE"),
  smilesHistoryItemEarnedMock,
  SmilesHistoryListItem.SmilesEarned(
    smileCount = 64,
    earnReason = "Bestie Bonus Smiles",
    expiresDate = "Expires 12/31/24",
    transactedAtDate = "Jun 8",
    transactedAtTime = "9:10 AM"
  ),
  SmilesHistoryListItem.SectionHeader("MAY"),
  SmilesHistoryListItem.SmilesEarned(
    smileCount = 98,
    earnReason = null,
    expiresDate = "Expires 11/30/24",
    transactedAtDate = "May 15",
    transactedAtTime = "3:33 PM"
  ),
  SmilesHistoryListItem.SmilesEarned(
    smileCount = 107,
    earnReason = null,
    expiresDate = "Expires 11/30/24",
    transactedAtDate = "May 4",
    transactedAtTime = "9:10 AM"
  ),
  smilesExpiredItemMock,
  SmilesHistoryListItem.SectionHeader("APRIL"),
  SmilesHistoryListItem.SmilesEarned(
    smileCount = 57,
    earnReason = null,
    expiresDate = "Expires 10/31/24",
    transactedAtDate = "Apr 27",
    transactedAtTime = "4:17 PM"
  ),
  SmilesHistoryListItem.SmilesEarned(
    smileCount = 83,
    earnReason = null,
    expiresDate = "Expires 10/31/24",
    transactedAtDate = "Apr 13",
    transactedAtTime = "3:33 PM"
  ),
  SmilesHistoryListItem.SmilesExpiredItem(
    smileCount = 24,
    expiredIn = "April"
  ),
  SmilesHistoryListItem.SmilesExpireReminder
)
/**
 * Redeemed list with JUNE, MAY and APRIL sections; within a month, rows run oldest first (Jun 14,
 * 19, 21), the opposite of the earned list, and the Jun 19 Espresso Shot row is the only one with
 * isReverted true.
 */
val smilesHistoryListItemsRedeemedMock: List<SmilesHistoryListItem> = listOf(
  SmilesHistoryListItem.SectionHeader("JUNE"),
  smilesHistoryItemRedeemedMock,
  SmilesHistoryListItem.SmilesRedeemed(
    smileCount = 100,
    rewardName = "Espresso Shot",
    transactedAtDate = "Jun 19",
    transactedAtTime = "9:10 AM",
    isReverted = true
  ),
  SmilesHistoryListItem.SmilesRedeemed(
    smileCount = 200,
    rewardName = "Tea",
    transactedAtDate = "Jun 21",
    transactedAtTime = "11:32 AM",
    isReverted = false
  ),
  SmilesHistoryListItem.SectionHeader("MAY"),
  SmilesHistoryListItem.SmilesRedeemed(
    smileCount = 300,
    rewardName = "Mocha",
    transactedAtDate = "May 4",
    transactedAtTime = "9:32 AM",
    isReverted = false
  ),
  SmilesHistoryListItem.SmilesRedeemed(
    smileCount = 300,
    rewardName = "Lemonade",
    transactedAtDate = "May 12",
    transactedAtTime = "3:56 PM",
    isReverted = false
  ),
  SmilesHistoryListItem.SectionHeader("APRIL"),
  SmilesHistoryListItem.SmilesRedeemed(
    smileCount = 400,
    rewardName = "Savory Food",
    transactedAtDate = "Apr 23",
    transactedAtTime = "10:10 AM",
    isReverted = false
  ),
)

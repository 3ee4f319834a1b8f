/*
 * Lists the two choices offered when starting an order: mobile ordering or scanning in store.
 */
package com.melvilor.ui.home.models

enum class StartOrderBottonSheetSelection {
    MOBILE_ORDER,
    SCAN_IN_STORE,
}

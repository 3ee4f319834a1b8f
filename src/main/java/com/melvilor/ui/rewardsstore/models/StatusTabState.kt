/*
 * Holds the status tab's three click callbacks; unlike the other tab holders, it carries no data
 * state.
 */
package com.melvilor.ui.rewardsstore.models

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "View-level helper")
class StatusTabState(
    val onViewHistoryClick: () -> Unit,
    val onAddPromoClick: () -> Unit,
    val onMissingSmilesClick: () -> Unit,
)

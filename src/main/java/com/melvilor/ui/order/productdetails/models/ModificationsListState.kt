/*
 * Three display states for the modifications list; only ShowMore carries a count of modifications.
 */
package com.melvilor.ui.order.productdetails.models

sealed class ModificationsListState {
    object Invisible : ModificationsListState()
    object ShowFewer : ModificationsListState()
    data class ShowMore(val modsToShow: Int) : ModificationsListState()
}

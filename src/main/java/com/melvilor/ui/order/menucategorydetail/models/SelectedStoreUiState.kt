/*
 * The selected store's nullable name and restaurant id, plus a location-changed flag.
 */
package com.melvilor.ui.order.menucategorydetail.models

data class SelectedStoreUiState(
    val storeName: String?,
    val restaurantId: String?,
    val previouslySelectedLocationHasChanged: Boolean
)

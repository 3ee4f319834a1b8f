/*
 * Deals tab state: the rows to render, plus a deal count stored separately from them.
 */
package com.melvilor.ui.rewards.dealstab.models

data class DealsTabUiModel(
    val listItems: List<DealsTabListItem>,
    val dealCount: Int
)

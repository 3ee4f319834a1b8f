/*
 * Pairs a tip chip's display label with the order tip it selects.
 */
package com.melvilor.ui.common.composables

import com.melvilor.ui.cart.models.OrderTip

data class TipChipLabelAndTip(val tipLabel: String, val orderTip: OrderTip)

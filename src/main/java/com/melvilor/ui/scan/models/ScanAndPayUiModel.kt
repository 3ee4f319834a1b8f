/*
 * Immutable scan-and-pay screen state: tip selection, balance text, default-card and
 * auto-reload-icon flags, and card details that may be null.
 */
package com.melvilor.ui.scan.models

import com.melvilor.ui.common.models.SelectionAmount

data class ScanAndPayUiModel(
    val tip: SelectionAmount,
    val hasDefaultCard:Boolean,
    val cardDetails: ScanAndPayCardDetailsUiModel?,
    val showAutoReloadIcon:Boolean,
    val availableBalance:String
)

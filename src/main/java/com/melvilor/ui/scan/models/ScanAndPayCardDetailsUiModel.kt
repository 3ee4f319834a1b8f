/*
 * Immutable card summary for scan-and-pay, with text fields and an auto-reload flag.
 */
package com.melvilor.ui.scan.models

data class ScanAndPayCardDetailsUiModel(
    val cardDescription: String,
    val cardType: String,
    val cardDigits: String,
    val autoReloadActive:Boolean
)

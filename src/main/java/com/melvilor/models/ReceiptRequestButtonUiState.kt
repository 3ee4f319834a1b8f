/*
 * Describes the receipt request button as a string resource id plus an enabled flag, with two
 * preset states.
 */
package com.melvilor.models

import com.melvilor.R

data class ReceiptRequestButtonUiState(
    val buttonTextRes: Int,
    val enabled: Boolean
) {

    companion object {

        val defaultState = ReceiptRequestButtonUiState(
            buttonTextRes = R.string.request_email_receipt,
            enabled = true
        )

        /**
         * Disabled after sending and shown with the sent label.
         */
        val requestSentState = ReceiptRequestButtonUiState(
            buttonTextRes = R.string.email_receipt_sent,
            enabled = false
        )
    }
}

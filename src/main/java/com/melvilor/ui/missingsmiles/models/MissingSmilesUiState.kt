/*
 * Holds the form's field values, validation errors and submission progress as one immutable
 * snapshot.
 */
package com.melvilor.ui.missingsmiles.models

import com.melvilor.forms.InputError

import java.time.LocalDate

data class MissingSmilesUiState(
    val dateOfPurchase: LocalDate? = null,
    val dateOfPurchaseDisplayValue: String = "",
    val orderId: String = "",
    val orderIdError: InputError? = null,
    val orderTotal: String = "",
    val orderTotalError: InputError? = null,
    val submissionState: MissingSmilesSubmissionState? = null
) {
    /**
     * True only when order id and total are both non-blank with no error and a purchase date is
     * set. For example, orderId "A1" with orderIdError set keeps it false.
     */
    fun isSubmitButtonEnabled(): Boolean {
        val isOrderIdValid = orderId.isNotBlank() && orderIdError == null
        val isOrderTotalValid = orderTotal.isNotBlank() && orderTotalError == null
        val isDateValid = dateOfPurchase != null
        return isOrderIdValid && isOrderTotalValid && isDateValid
    }
}

/*
 * Holds the form for requesting missing loyalty credit. Purchase date, order id and order total
 * live in SavedStateHandle so they survive process recreation, while the submission status is kept
 * only in memory. The screen writes fields through the handle methods, and the four flows combine
 * into one MissingSmilesUiState with trimmed values and validation errors. handleSubmitClick sends
 * that snapshot to LoyaltyRepository and records Loading, then Success or Error.
 * onPrimaryButtonClickOrDismissRequest clears the status.
 */
package com.melvilor.ui.missingsmiles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.LoyaltyRepository
import com.melvilor.forms.validateMissingSmilesOrderTotal
import com.melvilor.forms.validateOrderId
import com.melvilor.ui.missingsmiles.models.MissingSmilesSubmissionState
import com.melvilor.ui.missingsmiles.models.MissingSmilesUiState
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MissingSmilesViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

    /**
     * Each field stays null until its first write, which keeps an untouched field distinct from
     * one that was cleared.
     */
    private val dateOfPurchase = savedStateHandle
        .getStateFlow<LocalDate?>(KEY_DATE_OF_PURCHASE, null)
    private val orderId = savedStateHandle.getStateFlow<String?>(KEY_ORDER_ID, null)
    private val orderTotal = savedStateHandle.getStateFlow<String?>(KEY_ORDER_TOTAL, null)
    /**
     * A null value means nothing is being submitted or shown. This value is not saved across
     * recreation.
     */
    private val submissionState = MutableStateFlow<MissingSmilesSubmissionState?>(null)

    /**
     * combine re-emits whenever any of the four inputs changes. WhileSubscribed(5000) keeps the
     * upstream alive five seconds after the last collector leaves, and the value starts as a
     * default MissingSmilesUiState.
     */
    val uiState: StateFlow<MissingSmilesUiState> = combine(
        dateOfPurchase, orderId, orderTotal, submissionState
    ) { dateOfPurchase, orderId, orderTotal, submissionState ->
        val trimmedOrderId = orderId?.trim()?.toString()
        // Leading zeros are dropped before the total is shown and validated
        val trimmedOrderTotal = orderTotal?.trimStart('0')
        // For example, an entered total of "0050" is shown and validated as "50", and "000"
        // becomes the empty string.
        MissingSmilesUiState(
            dateOfPurchase = dateOfPurchase,
            dateOfPurchaseDisplayValue = dateOfPurchase
                ?.let { DateTimeFormatter.ofPattern("MM/dd/yyyy").format(it) }
                .orEmpty(),
            orderId = trimmedOrderId.orEmpty(),
            orderIdError = trimmedOrderId?.let { it.validateOrderId() },
            orderTotal = trimmedOrderTotal.orEmpty(),
            orderTotalError = trimmedOrderTotal?.let { it.validateMissingSmilesOrderTotal() },
            submissionState = submissionState
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        MissingSmilesUiState()
    )

    /**
     * LocalDate is Serializable, so it can be stored in the handle.
     */
    fun handleDateOfPurchaseChange(dateOfPurchase: LocalDate) {
        savedStateHandle[KEY_DATE_OF_PURCHASE] = dateOfPurchase
    }

    fun handleOrderIdChange(orderId: String) {
        savedStateHandle[KEY_ORDER_ID] = orderId
    }

    /**
     * The length is checked on the raw input before leading zeros are trimmed. "0012345" has seven
     * characters, so it is ignored and the previous total stays.
     */
    fun handleOrderTotalChange(orderTotal: String) {
        if (orderTotal.length <= MAX_ORDER_TOTAL_NUMERALS) {
            savedStateHandle[KEY_ORDER_TOTAL] = orderTotal
        }
    }

    /**
     * Submitting does nothing until a date is chosen. The order id and total come from the same
     * snapshot, already trimmed.
     */
    fun handleSubmitClick() {
        val currentUiState = uiState.value
        val date = currentUiState.dateOfPurchase ?: return

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            submissionState.value = MissingSmilesSubmissionState.Loading
            // The date is sent as ISO text, and the trimmed total is parsed to an Int, so "50"
            // becomes 50.
            loyaltyRepository.requestMissingSmiles(
                date.format(DateTimeFormatter.ISO_DATE),
                currentUiState.orderId,
                currentUiState.orderTotal.toInt()
            ).apply {
                // Writing the outcome to submissionState makes the combined uiState re-emit with
                // it.
                when (this) {
                    is NetworkResponse.Success -> submissionState.value = MissingSmilesSubmissionState.Success
                    is NetworkResponse.Error -> submissionState.value =
                        MissingSmilesSubmissionState.Error(asUiErrorType())
                }
            }
        }
    }

    /**
     * Resetting to null removes the loading or result status from the UI state.
     */
    fun onPrimaryButtonClickOrDismissRequest() {
        submissionState.value = null
    }

    companion object {
        private const val KEY_DATE_OF_PURCHASE = "date_of_purchase"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER_TOTAL = "order_total"

        /**
         * This limit counts characters of the raw input, including leading zeros.
         */
        private const val MAX_ORDER_TOTAL_NUMERALS = 6
    }
}

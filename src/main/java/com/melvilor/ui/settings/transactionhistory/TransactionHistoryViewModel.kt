/*
 * Loads the user's order history from OrderRepository and exposes it as UI state, merged with the
 * app config so that every shown Success state ends with a contact-support footer. Both fragment
 * creation and error retry start the load. The raw DTOs are kept so that a clicked order id can be
 * resolved to its order. That order is emitted through transactionHistoryClicked until the
 * fragment reports that it has navigated.
 */
package com.melvilor.ui.settings.transactionhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.OrderRepository
import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryRecyclerItem
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryUiState
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    appStartUpRepository: AppStartUpRepository
) : ViewModel() {

    /**
     * Private source state. Its Success values hold only transaction rows and never the footer,
     * which is added downstream.
     */
    private val _transactionHistoryUiState = MutableStateFlow<TransactionHistoryUiState>(TransactionHistoryUiState.Loading)
    /**
     * Recomputed whenever either the load state or the app config emits, so a config change
     * updates the footer URL without a reload. WhileSubscribed(5000) keeps the upstream running
     * for five seconds after the last collector leaves.
     */
    val transactionHistoryUiState: StateFlow<TransactionHistoryUiState> = _transactionHistoryUiState.combine(
        appStartUpRepository.getAppConfig()
    ) { transactionHistoryUiState, appConfig ->
        when (transactionHistoryUiState) {
            is TransactionHistoryUiState.Loading -> transactionHistoryUiState
            is TransactionHistoryUiState.Error -> transactionHistoryUiState
            is TransactionHistoryUiState.Success -> {
                // Rows are rebuilt with the footer here, so the internal Success is never shown as
                // it is.
                buildSuccessState(
                    transactionHistoryItems = transactionHistoryUiState.transactionHistoryRecyclerItems,
                    contactUsFormUrl = appConfig.contactUsFormUrl,
                    appendContactUsFooter = true
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TransactionHistoryUiState.Loading
    )

    /**
     * Last successfully loaded orders, used to resolve clicks. An error leaves the previous list
     * in place.
     */
    private var transactionHistoryOrderDtoList = emptyList<TransactionHistoryOrderDto>()

    /**
     * Reset to null after navigation because a StateFlow does not re-emit an equal value, so a
     * second click on the same order would otherwise do nothing.
     */
    private val _transactionHistoryClicked = MutableStateFlow<TransactionHistoryOrderDto?>(null)
    val transactionHistoryClicked = _transactionHistoryClicked.asStateFlow()

    fun handleFragmentViewCreation() {
        getTransactionHistory()
    }

    fun handleErrorRetryClick() {
        getTransactionHistory()
    }

    fun handleTransactionHistoryNavigated() {
        _transactionHistoryClicked.value = null
    }

    fun handleTransactionClicked(orderId: String) {
        // Emits null when the id is not in the last loaded list, so no navigation happens.
        _transactionHistoryClicked.value = transactionHistoryOrderDtoList.firstOrNull { it.orderId == orderId }
    }

    private fun getTransactionHistory() {
        // Set before launching so that a retry from Error shows loading while the request runs.
        _transactionHistoryUiState.value = TransactionHistoryUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val response = orderRepository.getTransactionHistory()
            when (response) {
                is NetworkResponse.Success -> {
                    with(response.body) {
                        transactionHistoryOrderDtoList = orders
                        val transactionHistoryRecyclerItems = orders.map {
                            TransactionHistoryRecyclerItem.Transaction.fromTransactionHistoryItem(it)
                        }
                        // Built without the footer; the public flow appends it.
                        _transactionHistoryUiState.value = buildSuccessState(transactionHistoryRecyclerItems)
                    }
                }

                is NetworkResponse.Error -> {
                    Timber.e(response.error, "GetTransactionHistory error")
                    _transactionHistoryUiState.value = TransactionHistoryUiState.Error
                }
            }
        }
    }

    private fun buildSuccessState(
        transactionHistoryItems: List<TransactionHistoryRecyclerItem>,
        contactUsFormUrl: String = "",
        appendContactUsFooter: Boolean = false
    ): TransactionHistoryUiState.Success {
        // The footer goes after the rows, so 3 orders give 4 items. showEmptyState below uses only
        // the rows, so an empty history still reports empty even though the list holds the footer.
        val transactionHistoryRecyclerItems = if (appendContactUsFooter) {
            transactionHistoryItems
                .plus(TransactionHistoryRecyclerItem.ContactSupport(contactUsFormUrl))
        } else {
            transactionHistoryItems
        }

        return TransactionHistoryUiState.Success(
            transactionHistoryRecyclerItems = transactionHistoryRecyclerItems,
            showEmptyState = transactionHistoryItems.isEmpty()
        )
    }
}

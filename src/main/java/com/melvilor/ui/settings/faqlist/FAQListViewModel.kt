/*
 * Loads FAQs from FAQRepository and exposes them as a StateFlow that starts in Loading. Creating
 * the view and retrying both run the same load. The load resets the state to Loading, then inside
 * launchUiBusy sets either Success, with a header row followed by one row per FAQ, or Error after
 * logging the failure.
 */
package com.melvilor.ui.settings.faqlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.FAQRepository
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@HiltViewModel
class FAQListViewModel @Inject constructor(
    private val faqRepository: FAQRepository,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

    private val _faqUiState =
        MutableStateFlow<FAQListUiState>(FAQListUiState.Loading)
    val faqState = _faqUiState.asStateFlow()

    fun handleFragmentViewCreation() {
        getFAQs()
    }

    fun handleRetryClick() {
        getFAQs()
    }

    private fun getFAQs() {
        // The reset comes before the launch so that a retry after Error shows the loading state
        // again.
        _faqUiState.value = FAQListUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val response = faqRepository.getFAQs()
            when (response) {
                is NetworkResponse.Success -> {
                    // The header comes first: a body with three FAQs gives four rows, with
                    // FAQListTitleItem at index 0.
                    _faqUiState.value = FAQListUiState.Success(
                        listOf(FAQListItem.FAQListTitleItem)
                                + response.body.map {
                            FAQListItem.FAQListItemUiModel.fromFAQDto(it)
                        }
                    )
                }

                is NetworkResponse.Error -> {
                    Timber.e(response.error, "Error getting FAQs")
                    _faqUiState.value = FAQListUiState.Error
                }
            }
        }
    }
}

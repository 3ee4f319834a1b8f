/*
 * Holds the gift card order shown on the confirmation screen in a StateFlow that starts as null.
 */
package com.melvilor.ui.gift.confirmation

import androidx.lifecycle.ViewModel
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GiftCardConfirmationViewModel @Inject constructor() : ViewModel() {

    private val _uiModel = MutableStateFlow<GiftCardOrderDetailsUiModel?>(null)
    val uiModel: StateFlow<GiftCardOrderDetailsUiModel?> = _uiModel.asStateFlow()

    /**
     * Each call replaces the value; StateFlow does not re-emit when the new model equals the
     * current one, so recreating the view with the same args does not notify collectors again.
     */
    fun handleFragmentViewCreation(giftUiModel: GiftCardOrderDetailsUiModel) {
        _uiModel.value = giftUiModel
    }
}

/*
 * Holds the custom tip entered on the tip screen. Masked amount strings are turned into cents and
 * published as OrderTip.Custom through a read-only StateFlow.
 */
package com.melvilor.ui.cart.customtip

import androidx.lifecycle.ViewModel
import com.melvilor.ui.cart.models.OrderTip
import com.melvilor.utils.currencyToCents
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CustomTipViewModel @Inject constructor() : ViewModel() {

    private val _customTip = MutableStateFlow<OrderTip?>(null)
    val customTip = _customTip.asStateFlow()

    fun handleAmountChange(amount: String) {
        // Only non-empty strings of at most nine characters replace the tip. Any other input
        // leaves the previous value, or null, as it was.
        if (amount.isNotEmpty() && amount.length <= MAX_TIP_STRING_LENGTH) {
            _customTip.value = OrderTip.Custom(amount.currencyToCents())
        }
    }

    companion object {
        // Maximum length of the masked tip string that is accepted
        private const val MAX_TIP_STRING_LENGTH = 9
    }
}

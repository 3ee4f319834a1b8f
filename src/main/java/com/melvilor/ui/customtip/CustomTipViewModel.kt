/*
 * Keeps the tip in cents in the SavedStateHandle under "customTipCents" and exposes it as a
 * StateFlow that starts at 0. Each change, including the one init runs on the stored value, strips
 * non-digits before saving.
 */
package com.melvilor.ui.customtip

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CustomTipViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {

        private const val KEY_CUSTOM_TIP_CENTS = "customTipCents"

        private const val MAX_TIP_NUMERIC_CHAR_COUNT = 6
    }

    val customTipCents: StateFlow<Int> =
        savedStateHandle.getStateFlow(KEY_CUSTOM_TIP_CENTS,0)

    init {
        onTipValueChange(customTipCents.value.toString())
    }

    fun onTipValueChange(amount: String) {

        // Keep only the digits of the entered amount
        val tipAmount = amount.replace("[^0-9]".toRegex(), "")

        // Over six digits the input is ignored and the last value kept: "$1,234,567" leaves seven
        // digits and changes nothing.
        if (tipAmount.length > MAX_TIP_NUMERIC_CHAR_COUNT) return

        // An empty digit string, such as from "abc", becomes 0.
        val tipAmountInt =
            kotlin.math.max(tipAmount.toIntOrNull() ?: 0, 0)

        savedStateHandle[KEY_CUSTOM_TIP_CENTS] = tipAmountInt
    }
}

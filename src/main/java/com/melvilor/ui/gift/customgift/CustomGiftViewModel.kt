package com.melvilor.ui.gift.customgift

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CustomGiftViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val MAX_CUSTOM_GIFT_NUMERIC_CHAR_COUNT = 6

        private const val KEY_CUSTOM_GIFT_CENTS = "customGiftCents"

        /**
         * 1_00 * 10 = 1000 cents.
         */
        const val MIN_GIFT_AMOUNT_CENTS = 1_00 * 10
    }

    /**
     * Represents the custom-gift's value in cents.
     */
    val customGiftCents: StateFlow<Int> = savedStateHandle
        .getStateFlow(key = KEY_CUSTOM_GIFT_CENTS, initialValue = 0)

    /**
     * Emits TRUE when the custom-gift's value is at least the minimum amount allowed, FALSE otherwise.
     */
    val isSubmitButtonEnabled: StateFlow<Boolean> = customGiftCents
        .map { amount -> amount >= MIN_GIFT_AMOUNT_CENTS }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        // Sanitizes the saved value so the custom-gift amount starts with a valid value.
        onGiftValueChange(amount = customGiftCents.value.toString())
    }

    fun onGiftValueChange(amount: String) {
        // Removes any non-numeric character the user may have typed (e.g. "$" or ",") so the
        // amount's value stays numeric.
        val amountCentsNumericOnly = amount.replace("[^0-9]".toRegex(), "")

        // Input with no digits at all, e.g. "$", becomes 0.
        val newAmountCentsIntOrDefault = amountCentsNumericOnly.toIntOrNull() ?: 0

        // Values with more than MAX_CUSTOM_GIFT_NUMERIC_CHAR_COUNT digits are ignored.
        if (amountCentsNumericOnly.length > MAX_CUSTOM_GIFT_NUMERIC_CHAR_COUNT) return

        savedStateHandle[KEY_CUSTOM_GIFT_CENTS] = newAmountCentsIntOrDefault.coerceAtLeast(0)
    }

}

/*
 * Models the payment chosen at checkout as a Parcelable sealed type. It is either a saved card
 * with its UI model and auto-reload flag, or a temporary card with encrypted details. Each case
 * reports whether auto-reload text shows.
 */
package com.melvilor.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import kotlinx.parcelize.Parcelize

sealed class SelectedPayment : Parcelable {
    abstract val showAutoReloadText: Boolean

    @Parcelize
    data class SavedCreditCard(
        val cardDetails: PaymentMethodUiModel,
        val defaultPaymentAutoReloadActive: Boolean,
    ) : SelectedPayment() {
        /**
         * Computed on each read; true only when cardDetails.isDefault and
         * defaultPaymentAutoReloadActive both hold.
         */
        override val showAutoReloadText: Boolean
            get() = cardDetails.isDefault && defaultPaymentAutoReloadActive
    }

    @Parcelize
    data class TemporaryCard(
        val encryptedCardDetails: EncryptedCreditCardDetails,
    ) : SelectedPayment() {
        override var showAutoReloadText: Boolean = false
            private set
    }
}

/*
 * Carries the card type and last four digits of a payment shown in transaction history.
 */
package com.melvilor.network.models

import android.os.Parcelable
import com.melvilor.serializers.CreditCardSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable and serializable; cardType is encoded and decoded through CreditCardSerializer, not
 * its default serializer.
 */
@Parcelize
@Serializable
data class TransactionHistoryPaymentInfoDto(
    @Serializable(with = CreditCardSerializer::class)
    val cardType: CreditCardType,
    val lastFour: String
) : Parcelable

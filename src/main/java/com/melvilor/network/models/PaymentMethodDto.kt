/*
 * Carries one saved payment method, serializable with kotlinx.serialization and passable between
 * Android components as a Parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import com.melvilor.serializers.CreditCardSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only type is encoded through CreditCardSerializer; every other field uses the default encoding.
 */
@Parcelize
@Serializable
data class PaymentMethodDto(
    val default: Boolean,
    val expirationDate: String,
    val description: String,
    val id: String,
    val lastFour: String,
    @Serializable(with = CreditCardSerializer::class)
    val type: CreditCardType,
) : Parcelable

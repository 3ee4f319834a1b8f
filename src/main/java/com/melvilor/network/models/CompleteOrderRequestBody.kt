/*
 * Holds a nullable payment method; being Parcelable and Serializable, CompleteOrderPaymentMethod
 * must support both.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CompleteOrderRequestBody(
    val paymentMethod: CompleteOrderPaymentMethod?
) : Parcelable

/*
 * Describes one reward in an order summary, decoded from network JSON and passed between Android
 * components as a Parcelable.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both the JSON form and the Parcel layout come from this constructor's properties, so changing a
 * property changes both; expiresAtDate is converted only through IsoLocalDateSerializer.
 */
@Parcelize
@Serializable
data class OrderSummaryRewardDto(
    val id: String,
    val name: String,
    val description: String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val disabled: Boolean,
    val canBeDisabledByUser: Boolean,
    val appliedToOrder: Boolean,
    val fullTerms: String?
): Parcelable

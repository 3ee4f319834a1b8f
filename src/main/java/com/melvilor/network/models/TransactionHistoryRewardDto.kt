/*
 * Pairs a reward's name with the amount applied, which can be absent (null).
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransactionHistoryRewardDto(
    val name: String,
    val amountApplied: Int?
) : Parcelable

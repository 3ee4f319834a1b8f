/*
 * Models a chosen amount as a label resource id plus an integer, split into preset Fixed and
 * user-entered Custom variants. Being sealed and Parcelable lets it be matched on and saved in
 * bundles.
 */
package com.melvilor.ui.common.models

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melvilor.R
import kotlinx.parcelize.Parcelize

sealed class SelectionAmount(
    @StringRes open val label: Int,
    open val amount: Int
) : Parcelable {

    @Parcelize
    data class Custom(
        @StringRes override val label: Int,
        override val amount: Int
    ) : SelectionAmount(
        label = label,
        amount = amount
    )

    @Parcelize
    data class Fixed(
        @StringRes override val label: Int,
        override val amount: Int
    ) : SelectionAmount(
        label = label,
        amount = amount
    )
}

// Creates a custom selection for the given amount
fun setCustomAmount(
    amount: Int,
) : SelectionAmount {
    // Any amount is accepted as given, including zero or negatives.
    return SelectionAmount.Custom(R.string.custom, amount)
}

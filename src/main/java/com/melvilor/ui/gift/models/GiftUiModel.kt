/*
 * Holds the gift form's editable state, starting from empty text, no email error and no selected
 * amount; GiftCardOrderDetailsUiModel.fromGiftUiModel reads it.
 */
package com.melvilor.ui.gift.models

import android.os.Parcelable
import com.melvilor.forms.InputError
import com.melvilor.ui.common.models.SelectionAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftUiModel(
    val email: String = "",
    val emailError: InputError? = null,
    val name: String = "",
    val message: String = "",
    val selectedGiftCardAmount: SelectionAmount? = null
) : Parcelable

/*
 * Builds the text under a credit: the accessibility wording of the expiration when
 * isContentDescription is true, the visible expiration label otherwise, and an empty string when
 * expirationDate is null or empty.
 */
@file:JvmName("FundsCreditItemUiModelKt")

package com.melvilor.ui.checkout.models

import android.content.Context
import com.melvilor.R

fun FundsCreditItemUiModel.getCreditSubText(context: Context, isContentDescription: Boolean) =
        when {
            this.expirationDate.isNullOrEmpty().not() && isContentDescription ->
                context.getString(R.string.expiration_content_description_format, this.expirationDate)
            this.expirationDate.isNullOrEmpty().not() ->
                context.getString(R.string.expiration_format, this.expirationDate)
            else -> ""
        }

/*
 * Builds a credit row's expiration subtitle. The accessibility variant uses its own format string,
 * and a null or empty date gives an empty string.
 */
@file:JvmName("FundsCreditItemUiModelKt")

package com.melvilor.ui.payment.models

import android.content.Context
import com.melvilor.R

fun FundsCreditItemUiModel.getCreditSubText(
    context: Context,
    isContentDescription: Boolean,
): String =
    if (!expirationDate.isNullOrEmpty() && isContentDescription) {
        context.getString(R.string.expiration_content_description_format, expirationDate)
    } else if (!expirationDate.isNullOrEmpty()) {
        context.getString(R.string.expiration_format, expirationDate)
    } else {
        ""
    }

/*
 * Pairs the string resource ids of one FAQ question and its answer.
 */
package com.melvilor.ui.missingsmiles.faq.models

import androidx.annotation.StringRes

data class MissingSmilesFaqItem(
    @StringRes val questionResId: Int,
    @StringRes val answerResId: Int
)

/*
 * Sealed survey kinds, each passing its survey code up; Order supplies a fixed code plus
 * transaction details.
 */
package com.melvilor.survey

import java.time.OffsetDateTime

sealed class SurveyType(val surveyCode: String) {
    data class Order(
        val transactionId: String,
        val transactionOffsetDateTime: OffsetDateTime,
        val transactionTotal: String,
        val restaurantId: String,
    ) : SurveyType("25935")
}

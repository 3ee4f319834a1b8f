/*
 * Outcome of showSurvey: the form was shown, or it was not.
 */
package com.melvilor.survey

sealed class SurveyResult {
    object Success : SurveyResult()
    object Error : SurveyResult()
}

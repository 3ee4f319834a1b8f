/*
 * Survey lifecycle: SDK initialization, then suspending show and hide calls.
 */
package com.melvilor.survey

import android.app.Application

interface SurveyManager {
    fun initializeSDK(application: Application)
    suspend fun showSurvey(surveyType: SurveyType): SurveyResult
    suspend fun hideSurvey()
}

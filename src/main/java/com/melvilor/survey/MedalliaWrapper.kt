/*
 * Declares the four MedalliaDigital operations the app uses, so callers depend on an interface
 * rather than the SDK's static methods.
 */
package com.melvilor.survey

import android.app.Application
import com.medallia.digital.mobilesdk.MDResultCallback

interface MedalliaWrapper {

    fun setCustomParameters(parameters: HashMap<String, Any?>)

    fun showForm(surveyCode: String, callback: MDResultCallback)

    fun closeEngagement(callback: MDResultCallback)

    fun init(application: Application, apiKey: String, callback: MDResultCallback)
}

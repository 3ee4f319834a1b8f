/*
 * Forwards each MedalliaWrapper call unchanged to the matching static MedalliaDigital method,
 * passing its arguments and callback straight through. The class keeps no state of its own, and
 * its argument-free @Inject constructor lets the injector build it without any setup.
 */
package com.melvilor.survey

import android.app.Application
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.melvilor.KoverIgnore
import javax.inject.Inject

@KoverIgnore(reason = "Abstraction for 3rd party service to improve testability")
class MedalliaWrapperImpl @Inject constructor() : MedalliaWrapper {

    override fun setCustomParameters(parameters: HashMap<String, Any?>) =
        MedalliaDigital.setCustomParameters(parameters)

    override fun showForm(surveyCode: String, callback: MDResultCallback) =
        MedalliaDigital.showForm(surveyCode, callback)

    override fun closeEngagement(callback: MDResultCallback) =
        MedalliaDigital.closeEngagement(callback)

    override fun init(application: Application, apiKey: String, callback: MDResultCallback) =
        MedalliaDigital.init(application, apiKey, callback)
}

// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk:android-sdk, not served here):
// init, custom parameters, show form, close engagement and the result callback. No survey service is
// reached: a form "shows" once the SDK is initialized, and the engagement it opened can be closed. Like the
// SDK, init answers later on the main thread, not inside the call.
package com.medallia.digital.mobilesdk

import android.app.Application
import android.os.Handler
import android.os.Looper

interface MDResultCallback {
    fun onSuccess()
    fun onError(error: MDExternalError)
}

class MDExternalError(val message: String) {
    override fun toString(): String = "MDExternalError(message=$message)"
}

object MedalliaDigital {
    private var application: Application? = null
    private val customParameters = HashMap<String, Any?>()
    private var shownFormId: String? = null

    @JvmStatic
    @Synchronized
    fun init(application: Application, apiToken: String, callback: MDResultCallback) {
        if (apiToken.isBlank()) {
            callback.onError(MDExternalError("Missing API token"))
            return
        }
        this.application = application
        Handler(Looper.getMainLooper()).post { callback.onSuccess() }
    }

    @JvmStatic
    @Synchronized
    fun setCustomParameters(parameters: HashMap<String, Any?>) {
        customParameters.putAll(parameters)
    }

    @JvmStatic
    @Synchronized
    fun showForm(formId: String, callback: MDResultCallback) {
        if (application == null) {
            callback.onError(MDExternalError("SDK is not initialized"))
            return
        }
        shownFormId = formId
        callback.onSuccess()
    }

    @JvmStatic
    @Synchronized
    fun closeEngagement(callback: MDResultCallback) {
        if (application == null) {
            callback.onError(MDExternalError("SDK is not initialized"))
            return
        }
        shownFormId = null
        callback.onSuccess()
    }
}

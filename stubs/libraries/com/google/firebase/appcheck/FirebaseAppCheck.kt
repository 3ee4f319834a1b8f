// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served here): the
// Firebase.appCheck extension and installAppCheckProviderFactory. Firebase and FirebaseApp are the served
// firebase-common ones.
package com.google.firebase.appcheck

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/** Makes the tokens that attest this app; one per attestation provider. */
interface AppCheckProviderFactory

class FirebaseAppCheck private constructor(private val firebaseApp: FirebaseApp) {
    /** The factory whose provider attests requests from now on. */
    @Volatile
    private var providerFactory: AppCheckProviderFactory? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private var instance: FirebaseAppCheck? = null

        /** App Check of the default FirebaseApp; throws IllegalStateException when Firebase is not initialized. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAppCheck {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.firebaseApp === app } ?: FirebaseAppCheck(app).also { instance = it }
        }
    }
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()

/*
 * Sets up process-wide services once, when the application is created. Injected dependencies
 * supply a logging tree, a survey SDK and analytics, and Firebase is then started with a Play
 * Integrity App Check provider.
 */
package com.melvilor

import android.app.Application
import com.braze.support.BrazeLogger
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.persistence.AppThemePersistence
import com.melvilor.reporting.ScootersReleaseTree
import com.melvilor.survey.SurveyManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp(Application::class)
class MelviLorApplication : Hilt_MelviLorApplication() {

    @Inject
    lateinit var scootersReleaseTree: ScootersReleaseTree

    @Inject
    lateinit var appThemePersistence: AppThemePersistence

    @Inject
    lateinit var surveyManager: SurveyManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate() {
        // This must run first, because the injected lateinit fields are only filled during
        // super.onCreate(); reading any of them earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate()

        // The tree is planted before the other SDKs start, so any Timber logs they emit during
        // setup already reach it.
        Timber.plant(scootersReleaseTree)
        surveyManager.initializeSDK(this)
        analyticsManager.initializeAnalyticsManager(this)
        // Suppresses all Braze SDK logging
        BrazeLogger.logLevel = Int.MAX_VALUE

        Firebase.initialize(context = this)
        // Firebase.appCheck needs the default Firebase app, so the provider factory can only be
        // installed after the initialize call above.
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
        )
    }
}

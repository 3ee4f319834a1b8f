/*
 * Handles the broadcast Android sends after the user picks a target in a chooser. It reads the
 * chosen component from the intent and reports that component's package to analytics as an e-mail
 * app choice on the check-inbox screen. Hilt injects analyticsManager inside super.onReceive.
 */
package com.melvilor.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives the app the user picked in the e-mail app chooser of [createOpenEmailIntent] and
 * reports it to analytics.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class ChooserReceiver @Inject constructor() : Hilt_ChooserReceiver() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class fills the lateinit analyticsManager here, so reading that field
        // before this call would throw.
        super.onReceive(context, intent)
        // From Android 13 the typed getParcelableExtra is used, and older versions fall back to
        // the deprecated untyped overload.
        val chosenComponent: ComponentName? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
            }
        // When the intent carries no chosen component, nothing is tracked.
        chosenComponent?.let {
            analyticsManager.trackNavigation(
                AnalyticsAction.Navigation.ChoseEmailApp(
                    hostScreen = AnalyticsScreen.CheckInbox,
                    emailAppPackageName = it.packageName,
                )
            )
        }
    }
}

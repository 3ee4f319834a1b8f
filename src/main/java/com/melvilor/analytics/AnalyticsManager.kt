/*
 * Declares what an analytics backend must provide: setup with a Context, push and Activity
 * lifecycle hooks, location tracking on and off, and one track method for each AnalyticsAction
 * kind. Only trackIdentity is suspend, so it needs a coroutine to call it.
 */
package com.melvilor.analytics

import android.app.Activity
import android.content.Context

interface AnalyticsManager {
    fun initializeAnalyticsManager(context: Context)
    fun configurePushNotifications(hasPermission: Boolean)
    fun handleActivityCreate(activity: Activity)
    fun handleActivityResumed(activity: Activity)
    fun handleActivityPaused(activity: Activity)
    fun enableLocationTracking()
    fun disableLocationTracking()
    suspend fun trackIdentity(action: AnalyticsAction.Identity)
    fun trackLocation(action: AnalyticsAction.Location)
    fun trackNavigation(action: AnalyticsAction.Navigation)
    fun trackUserPreference(action: AnalyticsAction.UserPreference)
    fun trackCommerce(action: AnalyticsAction.Commerce)
    fun trackTransaction(action: AnalyticsAction.Transaction)
    fun trackScreenView(action: AnalyticsAction.ScreenView)
    fun trackOther(action: AnalyticsAction.Other)
}

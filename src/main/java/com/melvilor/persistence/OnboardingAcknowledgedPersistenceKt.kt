/*
 * Defines the Context extension that yields one Preferences DataStore per process, named
 * onboardingAcknowledgedStore, which holds the onboarding acknowledgement flags.
 */
@file:JvmName("OnboardingAcknowledgedPersistenceKt")

package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

val Context.onboardingAcknowledgedStore: DataStore<Preferences> by preferencesDataStore(name = "onboardingAcknowledgedStore")

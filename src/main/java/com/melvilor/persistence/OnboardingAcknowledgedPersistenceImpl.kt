/*
 * Stores whether the user has acknowledged the app onboarding and the rewards onboarding as two
 * boolean flags in one Preferences DataStore taken from the application context. Each flag is
 * exposed as a Flow over the store's data that reports false until the flag is written.
 * userAcknowledgedOnboarding sets the flag for the given type to true inside an edit, and nothing
 * here ever sets a flag back to false.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.melvilor.network.models.OnboardingType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingAcknowledgedPersistenceImpl @Inject constructor(
    @ApplicationContext context: Context
) : OnboardingAcknowledgedPersistence {
    private val dataStore: DataStore<Preferences> = context.onboardingAcknowledgedStore

    override val hasAcknowledgedAppOnboarding: Flow<Boolean>
        get() = dataStore.data.map { preferences ->
            preferences[HAS_ACKNOWLEDGED_APP_ONBOARDING_KEY] ?: false
        }

    override val hasAcknowledgedRewardsOnboarding: Flow<Boolean>
        get() = dataStore.data.map { preferences ->
            preferences[HAS_ACKNOWLEDGED_REWARDS_STORE_ONBOARDING_KEY] ?: false
        }

    override suspend fun userAcknowledgedOnboarding(type: OnboardingType) {
        dataStore.edit { preferences ->
            when (type) {
                OnboardingType.APP -> preferences[HAS_ACKNOWLEDGED_APP_ONBOARDING_KEY] = true
                OnboardingType.REWARDS -> preferences[HAS_ACKNOWLEDGED_REWARDS_STORE_ONBOARDING_KEY] =
                    true
            }
        }
    }

    companion object {
        /**
         * The stored name lacks the word APP, unlike the constant; changing the string would make
         * users who already acknowledged read as false.
         */
        val HAS_ACKNOWLEDGED_APP_ONBOARDING_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("HAS_ACKNOWLEDGED_ONBOARDING")
        val HAS_ACKNOWLEDGED_REWARDS_STORE_ONBOARDING_KEY: Preferences.Key<Boolean> =
            booleanPreferencesKey("HAS_ACKNOWLEDGED_REWARDS_STORE_ONBOARDING")
    }
}

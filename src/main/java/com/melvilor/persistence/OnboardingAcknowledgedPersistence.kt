package com.melvilor.persistence

import com.melvilor.network.models.OnboardingType
import kotlinx.coroutines.flow.Flow

/**
 * Functions for storing and retrieving whether the user has acknowledged the app's onboarding.
 * @see OnboardingAcknowledgedPersistenceImpl
 */
interface OnboardingAcknowledgedPersistence {

    /**
     * Whether or not the user has acknowledged the app onboarding
     */
    val hasAcknowledgedAppOnboarding: Flow<Boolean>

    /**
     * Whether or not the user has acknowledged the rewards onboarding
     */
    val hasAcknowledgedRewardsOnboarding: Flow<Boolean>

    /**
     * Sets the boolean in the preferences dataStore.
     * @param type one of [OnboardingType] values to indicate which onboarding the user has acknowledged
     */
    suspend fun userAcknowledgedOnboarding(type: OnboardingType)
}

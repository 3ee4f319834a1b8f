package com.melvilor

import com.melvilor.network.models.UserEnabledFeature
import kotlinx.coroutines.flow.Flow

/**
 * Switches for features: the local ones of this build, and the survey features the backend
 * enables for the current user.
 */
interface FeatureFlags {
    /** Whether order confirmation and receipts offer cancelling the order. */
    val cancelOrder: Boolean

    /** Whether the first version of the rewards store (and its points-per-dollar texts) is on. */
    val rewardStoreV1: Flow<Boolean>

    /** The features the backend enables for the current user (guest or signed in). */
    val surveyFlags: Flow<List<UserEnabledFeature>>
}

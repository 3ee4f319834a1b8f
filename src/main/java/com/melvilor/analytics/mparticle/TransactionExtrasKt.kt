/*
 * Maps the start-order transaction action to a "Tapped Start Order" mParticle event that carries
 * its host screen name.
 */
package com.melvilor.analytics.mparticle

import com.melvilor.analytics.AnalyticsAction

internal fun AnalyticsAction.Transaction.TappedStartOrder.toMParticleEventData() =
    "Tapped Start Order" to hashMapOf<String, Any>(
        "screen_name" to hostScreen.name,
    )

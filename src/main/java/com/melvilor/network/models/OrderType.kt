/*
 * Maps order-type strings from the backend to enum values by their display names, and prints each
 * value back as that same display name.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerializationException
import timber.log.Timber

enum class OrderType(val displayName: String) {

    MOBILE_ORDER("Mobile Order"),

    STORE("Store"),

    RELOAD("Reload"),

    GIFT_CARD("Gift Card"),

    UNKNOWN("Unknown");

    companion object {
        fun fromBackendFormat(backendFormat: String): OrderType {
            // Matching is exact and case-sensitive, so "store" gives UNKNOWN; the exception is
            // never thrown.
            return entries.find { it.displayName == backendFormat }
                ?: run {
                    // Log the unrecognized value and fall back to UNKNOWN
                    val error = SerializationException("Unknown order type received from backend: $backendFormat")
                    Timber.e(error)
                    UNKNOWN
                }
        }
    }

    /**
     * Because toString returns displayName, any printed value maps back to the same constant
     * through fromBackendFormat.
     */
    override fun toString(): String = displayName
}

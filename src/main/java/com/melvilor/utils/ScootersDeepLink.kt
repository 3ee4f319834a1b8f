/*
 * Turns an incoming URI into a typed deep-link destination, or null when it is not recognized.
 * parse first checks the scheme and host against a fixed list, then matches the path segments
 * against four shapes. These are category and category-plus-item, each in a long form starting
 * with "menu" and a short form for the scooters scheme, where "menu" is the host rather than a
 * path segment. Each result reports whether a location is needed before it can be shown.
 */
package com.melvilor.utils

import android.net.Uri

import timber.log.Timber

sealed interface ScootersDeepLink {
    /**
     * Both link types below return true.
     */
    val requiresLocation: Boolean

    data class MenuCategoryDetail(val universalCategoryId: String) : ScootersDeepLink {
        override val requiresLocation: Boolean = true
    }

    data class ProductDetail(
        val universalCategoryId: String,
        val universalItemId: String,
    ) : ScootersDeepLink {
        override val requiresLocation: Boolean = true
    }

    companion object {
        // The first format is custom to make running a debug build easier, the second and third
        // formats are used for the real app.
        // Real app: "http(s)://<app host>/menu/category/<id>"
        // Debug app: "scooters://menu/category/<id>"
        private val SupportedSchemesAndHosts =
            listOf("scooters://menu", "http://links.app.example", "https://links.app.example")

        fun parse(deepLinkUri: Uri): ScootersDeepLink? {
            val schemeAndHost = "${deepLinkUri.scheme}://${deepLinkUri.host}"
            if (schemeAndHost !in SupportedSchemesAndHosts) {
                Timber.w("Unable to parse deep link: $deepLinkUri, unsupported scheme and/or host: $schemeAndHost")
                return null
            }

            val pathSegments = deepLinkUri.pathSegments
            return when {
                pathSegments.size == 3 &&
                        pathSegments[0] == "menu" &&
                        pathSegments[1] == "category" -> {
                    val universalCategoryId = pathSegments[2]
                    MenuCategoryDetail(universalCategoryId)
                }

                // debug format
                pathSegments.size == 2 && pathSegments[0] == "category" -> {
                    val universalCategoryId = pathSegments[1]
                    MenuCategoryDetail(universalCategoryId)
                }

                pathSegments.size == 5 &&
                        pathSegments[0] == "menu" &&
                        pathSegments[1] == "category" &&
                        pathSegments[3] == "item" -> {
                    val universalCategoryId = pathSegments[2]
                    val universalItemId = pathSegments[4]
                    ProductDetail(universalCategoryId, universalItemId)
                }

                // debug format
                pathSegments.size == 4 &&
                        pathSegments[0] == "category" &&
                        pathSegments[2] == "item" -> {
                    val universalCategoryId = pathSegments[1]
                    val universalItemId = pathSegments[3]
                    ProductDetail(universalCategoryId, universalItemId)
                }

                else -> {
                    Timber.w("Unable to parse deep link. No match found for URI: $deepLinkUri")
                    null
                }
            }
        }
    }
}

package com.melvilor.ui.navigation

/**
 * Deep-link URIs handled by the app.
 */
object DeepLinkRoutes {
    /** Opens the levels & benefits screen. */
    const val LEVELS_BENEFITS = "scooters://levelsBenefits"
}

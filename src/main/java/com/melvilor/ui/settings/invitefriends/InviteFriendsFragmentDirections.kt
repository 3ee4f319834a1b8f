/*
 * Exposes the global action to the welcome screen that pops the main graph, delegating to the main
 * graph's directions.
 */
package com.melvilor.ui.settings.invitefriends

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class InviteFriendsFragmentDirections private constructor() {
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections = MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}

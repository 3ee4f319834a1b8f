/*
 * Exposes the user's signed-in state as a StateFlow and sends tap events from the check-inbox
 * screen to the analytics manager.
 */
package com.melvilor.ui.authentication.emailsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmailSentViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    userRepository: UserRepository,
) : ViewModel() {

    /**
     * Holds null until getUser emits its first user; Eagerly starts collecting at construction
     * rather than at the first subscriber, and collection stops when viewModelScope is cleared.
     */
    val isUserSignedIn: StateFlow<Boolean?> =
        userRepository.getUser()
            .map { it.isSignedIn() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    /**
     * Only records the tap; opening the email app is left to the caller.
     */
    fun onOpenEmailAppClick() {
        analyticsManager.trackNavigation(AnalyticsAction.Navigation.TappedOpenEmailApp(AnalyticsScreen.CheckInbox))
    }

    fun onHavingTroubleClick() {
        analyticsManager.trackNavigation(AnalyticsAction.Navigation.TappedHavingTrouble(AnalyticsScreen.CheckInbox))
    }
}

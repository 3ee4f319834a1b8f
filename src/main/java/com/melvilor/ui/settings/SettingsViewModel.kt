/*
 * Exposes settings-screen state as StateFlows built from the user repository and the app config,
 * and handles sign-out. The sign-in status and the account-deletion link follow the user flow, and
 * the deletion, terms, privacy and contact links follow the app config. Sign-out runs through
 * launchUiBusy with the idling resource, then raises a flag the UI observes to move to the welcome
 * screen.
 */
package com.melvilor.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.session.SessionManager
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.safeUriParse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(
    appStartUpRepository: AppStartUpRepository,
    val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {
    /**
     * Started lazily, so the user flow is collected only once something subscribes, and the value
     * reads false until the repository emits.
     */
    val isUserSignedIn = userRepository.getUser()
        .map { it.isSignedIn() }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val userDataState: StateFlow<DataState<User>> = userRepository.getUserDataState()

    /**
     * Set only to true, and never reset here, so once raised it stays raised for the ViewModel's
     * lifetime.
     */
    private val _redirectToWelcomeScreen = MutableStateFlow(false)
    val redirectToWelcomeScreen = _redirectToWelcomeScreen.asStateFlow()

    // Deletion request link prefilled with the signed-in user's details; null for other users.
    val deleteAccountUrl = combine(
        appStartUpRepository.getAppConfig(),
        userRepository.getUser()
    ) { appConfig, user ->
        val deleteAccountUrl = appConfig.accountDeletionRequestUrl
        (user as? User.AuthenticatedUser)?.let {
            // Parameters are appended after any query already in the configured URL, in the order
            // email, firstName, lastName.
            safeUriParse(deleteAccountUrl).buildUpon().apply {
                appendQueryParameter(EMAIL_QUERY_PARAM, it.email)
                appendQueryParameter(FIRST_NAME_QUERY_PARAM, it.firstName)
                appendQueryParameter(LAST_NAME_QUERY_PARAM, it.lastName)
            }.build().toString()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Each link is mapped from the config separately and started eagerly, so it reads null until
     * the config first emits.
     */
    val termsOfUseUrl = appStartUpRepository.getAppConfig()
        .map { it.termsOfUseUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val privacyPolicyUrl = appStartUpRepository.getAppConfig()
        .map { it.privacyPolicyUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val contactUsFormUrl = appStartUpRepository.getAppConfig()
        .map { it.contactUsFormUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun signOut() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            sessionManager.signOut()
            // Emitted only after signOut() returns, so the redirect follows the session call.
            _redirectToWelcomeScreen.emit(true)
        }

    }

    companion object {
        private const val EMAIL_QUERY_PARAM = "email"
        private const val FIRST_NAME_QUERY_PARAM = "firstName"
        private const val LAST_NAME_QUERY_PARAM = "lastName"
    }
}

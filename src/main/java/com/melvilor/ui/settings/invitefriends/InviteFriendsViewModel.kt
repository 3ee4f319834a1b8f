/*
 * Loads the user's loyalty share offer from the repository and turns the result into UI states
 * that the screen collects from a state flow. On view creation a fetch runs only when no share
 * text is cached yet, while an error retry always refetches. An invite click emits Sharing with
 * the cached text, and finishing the share puts back the last Success. Fetches run through
 * launchUiBusy with the idling resource.
 */
package com.melvilor.ui.settings.invitefriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.UserRepository
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiModel
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState.Error
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState.InviteFriendsNotAvailable
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState.Loading
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState.Sharing
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState.Success
import com.melvilor.ui.settings.invitefriends.models.ShareUiModel
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InviteFriendsViewModel @Inject constructor(private val userRepository: UserRepository, private val idlingResource: ScootersCountingIdlingResource) : ViewModel() {

    /**
     * Null is the idle state at start; after a share completes the last Success is restored, so a
     * new collector is not handed Sharing again.
     */
    private val _inviteFriendsUiState = MutableStateFlow<InviteFriendsUiState?>(null)
    val inviteFriendsUiState: StateFlow<InviteFriendsUiState?> = _inviteFriendsUiState.asStateFlow()
    /**
     * Set only after a successful fetch that carried an offer. It stays null otherwise, which
     * makes view creation fetch again and makes invite clicks fail.
     */
    private var shareUiModel: ShareUiModel? = null
    /**
     * Holds the last Success for handleShareComplete to restore. It stays null until an offer
     * loads, so completing a share before then resets the flow to null.
     */
    private var successState: InviteFriendsUiState? = null

    fun handleFragmentViewCreation() {
        if (shareUiModel == null) getUserLoyalty()
    }

    fun handleErrorRetryClick() {
        getUserLoyalty()
    }

    fun handleInviteButtonClick() {
        // If no share text has been cached, the click emits Error and logs instead of sharing.
        shareUiModel?. let { _inviteFriendsUiState.value = Sharing(it.shareText) } ?: run {
            _inviteFriendsUiState.value = Error
            Timber.e(IllegalStateException("Share text is null, cannot invite friends"))
        }
    }

    fun handleShareComplete() {
        // Replaces Sharing with the stored Success, or with null if no offer has loaded.
        _inviteFriendsUiState.value = successState
    }

    private fun getUserLoyalty() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Loading is emitted inside the launched coroutine, before the repository call
            // suspends.
            _inviteFriendsUiState.value = Loading
            val result = userRepository.getUserLoyalty()
            when (result) {
                is NetworkResponse.Success -> {
                    val inviteFriendsOffer = result.body.share

                    // A successful response can still have no share offer. That case shows
                    // InviteFriendsNotAvailable rather than Error.
                    inviteFriendsOffer?. let {
                        successState = Success(InviteFriendsUiModel.fromInviteFriendsOffer(it))
                        _inviteFriendsUiState.value = successState
                        // Cached after Success is emitted, so later view creations skip the fetch.
                        shareUiModel = ShareUiModel.fromInviteFriendsOffer(it)
                    } ?: run {
                        _inviteFriendsUiState.value = InviteFriendsNotAvailable
                    }
                }
                is NetworkResponse.Error -> {
                    // A failed response shows Error and logs the cause. A retry click calls
                    // getUserLoyalty again.
                    _inviteFriendsUiState.value = Error
                    Timber.e(result.error, "Error getting user loyalty share data")
                }
            }
        }
    }
}

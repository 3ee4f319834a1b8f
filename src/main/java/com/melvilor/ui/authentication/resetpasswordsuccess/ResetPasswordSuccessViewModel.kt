/*
 * Turns the repository's user stream into a signed-in flag for the reset-password-success screen.
 * Sharing starts eagerly in viewModelScope, so the flag keeps updating from construction until the
 * ViewModel is cleared.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Hilt injects the repository, which is used only to build the flow and is not kept as a field.
 */
@HiltViewModel
class ResetPasswordSuccessViewModel @Inject constructor(
    userRepository: UserRepository
) : ViewModel() {

    // Null until the user flow has emitted its first value.
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.user.map { it.isSignedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

}

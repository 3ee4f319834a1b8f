/*
 * Exposes the contact-us form URL from the app configuration as a StateFlow that starts at null.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.data.AppStartUpRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SmilesSubmittedViewModel @Inject constructor(
    appStartUpRepository: AppStartUpRepository
) : ViewModel() {

    /**
     * Upstream collection stops 5000 ms after the last subscriber leaves, so short gaps keep it
     * running.
     */
    val contactUsFormUrl: StateFlow<String?> = appStartUpRepository.appConfig
        .map { it.contactUsFormUrl }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
}

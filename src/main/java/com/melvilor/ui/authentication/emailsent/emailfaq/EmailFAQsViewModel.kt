/*
 * Exposes the contact-us form URL from the repository's app config as a StateFlow that the FAQ
 * screen can observe.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq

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
class EmailFAQsViewModel @Inject constructor(
  appStartUpRepository: AppStartUpRepository
) : ViewModel() {

  /**
   * Eager sharing starts collecting when the ViewModel is created and keeps going for its
   * lifetime; readers see null until the config emits.
   */
  val contactUsFormUrl: StateFlow<String?> = appStartUpRepository
    .appConfig
    .map { it.contactUsFormUrl }
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.Eagerly,
      initialValue = null
    )
}

/*
 * Holds the list of license artifacts for the attributions screen. It loads the list once from the
 * repository when the view model is created and exposes it as a read-only state flow.
 */
package com.melvilor.ui.settings.attributions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.LicenseRepository
import com.melvilor.models.LicenseArtifact
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AttributionsViewModel @Inject constructor(
  private val licenseRepository: LicenseRepository,
  idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

  /**
   * Starts empty, so collectors see an empty list until the load finishes.
   */
  private val _licenses = MutableStateFlow<List<LicenseArtifact>>(emptyList())

  val licenses: StateFlow<List<LicenseArtifact>> = _licenses.asStateFlow()

  init {
    // The idling resource is handed to launchUiBusy around the single repository call.
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _licenses.value = licenseRepository.getLicenses()
    }
  }
}

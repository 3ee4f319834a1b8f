/*
 * Holds the debug panel's details in a state flow that starts empty and gets its single value when
 * the fragment reports its view was created. Only the device text is read at runtime; every other
 * field is a fixed string.
 */
package com.melvilor.ui.settings.debugpanel

import android.os.Build
import androidx.lifecycle.ViewModel
import com.melvilor.KoverIgnore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@KoverIgnore(reason = "For debug purposes only")
@HiltViewModel
class DebugInfoViewModel @Inject constructor() : ViewModel() {
    /**
     * Stays null until handleFragmentViewCreation runs, so collectors must handle a null first
     * value.
     */
    private val _debugInfoUiModel: MutableStateFlow<DebugInfoUiModel?> = MutableStateFlow(null)
    val debugInfoUiModel: StateFlow<DebugInfoUiModel?> = _debugInfoUiModel.asStateFlow()

    fun handleFragmentViewCreation() {
        _debugInfoUiModel.value =
            DebugInfoUiModel(
                appVersion = "6.1.17 (1780367292)",
                deviceInfo = getDeviceInfo(),
                applicationId = "com.example.mobile_android",
                productFlavor = "prod",
                buildType = "releasePlayStore",
                scootersApiBaseUrl = "https://api.coffee-app.example/"
            )
    }

    /**
     * Joins manufacturer, model, release name and SDK level from android.os.Build as four
     * newline-separated lines.
     */
    private fun getDeviceInfo(): String {
        return "Manufacturer: ${Build.MANUFACTURER}\nModel: ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE}\nAPI: ${Build.VERSION.SDK_INT}"
    }
}

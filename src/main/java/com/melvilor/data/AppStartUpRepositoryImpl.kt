/*
 * Keeps the config state and the dialog-dismissed flag in two state flows, starting at null and
 * false, and exposes both read-only. getAppConfigIfNecessary moves the config state through
 * Loading to Success or Error using one API call.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.AppConfig
import com.melvilor.models.AppConfigState
import com.melvilor.network.AppConfigApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppStartUpRepositoryImpl @Inject constructor(
    private val appConfigApiService: AppConfigApiService
) : AppStartUpRepository {

    private val _appConfigResponse = MutableStateFlow<AppConfigState?>(null)
    private val _startUpDialogFragmentDismissed = MutableStateFlow(false)

    override val appConfigState: Flow<AppConfigState?>
        get() = _appConfigResponse.asStateFlow()

    override val startUpDialogFragmentDismissed: Flow<Boolean>
        get() = _startUpDialogFragmentDismissed.asStateFlow()

    override suspend fun getAppConfigIfNecessary() {
        // Skip the request when a config has already been loaded
        if ((_appConfigResponse.value as? AppConfigState.Success)?.appConfig != null) return
        // Every state other than a loaded Success, including Error, falls through and requests
        // again; Loading is set first so collectors see progress during the suspending call.
        _appConfigResponse.value = AppConfigState.Loading

        val state = when (val response = appConfigApiService.getAppConfig()) {
            is NetworkResponse.Success -> {
                AppConfigState.Success(AppConfig.fromAppConfigDto(response.body))
            }
            is NetworkResponse.Error -> {
                AppConfigState.Error
            }
        }
        // Both response branches replace Loading, so once the call returns the flow no longer
        // stays in Loading.
        _appConfigResponse.value = state
    }

    override fun setStartUpDialogFragmentState(isDismissed: Boolean) {
        _startUpDialogFragmentDismissed.value = isDismissed
    }

}

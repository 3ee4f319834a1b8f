/*
 * Drives the Candy Land home screen by loading game data for signed-in users and exposing it, plus
 * a terms-of-use link from app configuration, as state flows. Loading starts in init and can be
 * repeated by a refresh, which runs only after a successful load. Each load reads the current user
 * once, skips guests, then maps the network response into Loading, Success or Error state.
 */
package com.melvilor.ui.candyland

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.GameRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.DataState.Error
import com.melvilor.data.models.DataState.Loading
import com.melvilor.data.models.DataState.Success
import com.melvilor.data.models.User
import com.melvilor.models.AppConfigState
import com.melvilor.ui.candyland.mocks.candyLandUiModelMock
import com.melvilor.ui.candyland.models.CandyLandUiModel
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CandyLandHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val gameRepository: GameRepository,
    appStartUpRepository: AppStartUpRepository,
) : ViewModel() {

    // When set, a successful response is replaced with mock UI data
    private var useMockData = false

    /**
     * Starts as Loading, so a guest, whose fetch returns before touching this flow, keeps seeing
     * Loading.
     */
    private val _uiState = MutableStateFlow<DataState<CandyLandUiModel>>(Loading)
    val uiState = _uiState.asStateFlow()
    /**
     * Null until the config flow emits AppConfigState.Success; the upstream stays collected for
     * 5000 ms after the last subscriber leaves, so brief resubscriptions reuse it.
     */
    val termsConditionsUrl =
        appStartUpRepository.getAppConfigState()
            .map { appConfigState ->
                (appConfigState as? AppConfigState.Success)?.appConfig?.termsOfUseUrl
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            )

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val user = userRepository.getUser().first()
            if (user is User.GuestUser) return@launchUiBusy
            // Set back to Loading so a reload after Success shows progress before the new result
            // arrives.
            _uiState.value = Loading
            _uiState.value = when (val response = gameRepository.getCandyLandData()) {
                is NetworkResponse.Success -> Success(
                    if (useMockData) candyLandUiModelMock
                    else response.body
                )
                is NetworkResponse.Error -> {
                    DataState.Error(throwable = response.error)
                }
            }
        }

    }

    fun onRefreshDataRequest() {
        // A refresh is ignored while a load is pending or after an Error.
        if (_uiState.value is Success)
            fetchData()
    }
}

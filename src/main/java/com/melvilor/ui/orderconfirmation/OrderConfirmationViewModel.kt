/*
 * Drives the order-confirmation screen. The completed order arrives through fragment args and
 * becomes a UI model, and each later action (feedback, receipt email, dialog dismissal, hiding the
 * survey) rewrites that model and a state flag through setSuccessState. The public uiState merges
 * the stored model, the state flag and the survey feature flags. It stays Loading until a model
 * exists, and only a Success state picks up the feedback-button visibility from the flags. The
 * flag stream also records which survey path to use, and survey and receipt work runs under
 * launchUiBusy with the idling resource.
 */
package com.melvilor.ui.orderconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.FeatureFlags
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.CartRepository
import com.melvilor.data.OrderRepository
import com.melvilor.data.UserRepository
import com.melvilor.models.DialogMessageDetails
import com.melvilor.models.ReceiptRequestButtonUiState
import com.melvilor.network.models.UserEnabledFeature
import com.melvilor.survey.SurveyManager
import com.melvilor.survey.SurveyResult
import com.melvilor.survey.SurveyType
import com.melvilor.ui.orderconfirmation.models.CompletedOrderUiModel
import com.melvilor.ui.orderconfirmation.models.CompletedOrderUiState
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OrderConfirmationViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val orderRepository: OrderRepository,
    private val surveyManager: SurveyManager,
    private val idlingResource: ScootersCountingIdlingResource,
    featureFlags: FeatureFlags,
    userRepository: UserRepository,
    appStartUpRepository: AppStartUpRepository,
) : ViewModel() {

    /**
     * Set only as a side effect inside uiState's upstream, so it stays null until uiState is
     * collected and the flags emit. It keeps its last value after collection stops. While it is
     * null, both survey handlers do nothing.
     */
    private var isTattleEnabled: Boolean? = null

    /**
     * Holds the last model shown, so actions can copy it and a recreated view reuses it instead of
     * rebuilding it from the args.
     */
    private val _uiModel = MutableStateFlow<CompletedOrderUiModel?>(null)
    private val _uiState =
        MutableStateFlow<CompletedOrderUiState>(CompletedOrderUiState.Loading)

    val firstName = userRepository.getUser().map { user ->
        user.asAuthenticatedUser?.firstName
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue = null,
    )

    /**
     * Example: with model M and state Success, the result is Success(M with
     * isFeedbackButtonVisible = whether the flags contain SHOW_SURVEY); with no model it is
     * Loading, whatever the state flag holds. The model inside the Success flag is ignored; the
     * one from _uiModel is used.
     */
    val uiState = combine(
        _uiModel,
        _uiState,
        featureFlags.surveyFlags.onEach {
            isTattleEnabled = it.contains(UserEnabledFeature.SURVEY_TATTLE)
        },
    ) { uiModel, uiState, featureFlags ->
        if (uiModel == null) {
            CompletedOrderUiState.Loading
        } else {
            when (uiState) {
                is CompletedOrderUiState.Success ->
                    CompletedOrderUiState.Success(
                        uiModel.copy(
                            isFeedbackButtonVisible = featureFlags.contains(UserEnabledFeature.SHOW_SURVEY),
                        ),
                    )
                CompletedOrderUiState.Loading,
                CompletedOrderUiState.GenericError,
                CompletedOrderUiState.SurveyError ->
                    uiState
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue = CompletedOrderUiState.Loading,
    )

    /**
     * Started eagerly so the URL is already present when the screen needs it, rather than waiting
     * for a subscriber.
     */
    val contactUsFormUrl: StateFlow<String?> =
        appStartUpRepository.getAppConfig().map { it.contactUsFormUrl }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = null,
        )
    /**
     * Falls back to the contact form URL when the config has no survey URL.
     */
    val surveyUrl: StateFlow<String?> =
        appStartUpRepository.getAppConfig().map { it.surveyUrl ?: it.contactUsFormUrl }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Clears the cart on every view creation. The args are converted only when no model exists
     * yet, so later calls keep the receipt and survey changes already made.
     */
    fun handleFragmentViewCreation(args: OrderConfirmationFragmentArgs) {
        cartRepository.reset()
        setSuccessState(
            _uiModel.value
                ?: CompletedOrderUiModel.fromCompletedOrderDto(args.completedOrder),
        )
    }

    fun onFeedbackButtonClick() {
        // When true, the survey is shown inside this screen by flipping isSurveyVisible. When
        // false, it is delegated to surveyManager.
        when (isTattleEnabled) {
            true -> getCurrentUiModel()?.let { uiModel ->
                setSuccessState(
                    uiModel.copy(
                        isSurveyVisible = true,
                    ),
                )
            }
            // Ignores taps while a survey or receipt request is already running, since both set
            // Loading first.
            false -> if (_uiState.value != CompletedOrderUiState.Loading) {
                getCurrentUiModel()?.let { uiModel ->
                    _uiState.value = CompletedOrderUiState.Loading
                    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                        val result = surveyManager.showSurvey(
                            SurveyType.Order(
                                uiModel.orderId,
                                uiModel.transactedAt,
                                uiModel.subtotal,
                                uiModel.restaurantId,
                            ),
                        )
                        // On success the unchanged model is restored, which ends the Loading
                        // state; on error only the state flag changes, so the model survives for a
                        // later reset.
                        when (result) {
                            is SurveyResult.Success -> setSuccessState(uiModel)
                            is SurveyResult.Error -> {
                                _uiState.value = CompletedOrderUiState.SurveyError
                            }
                        }
                    }
                }
            }
            // Survey flags not loaded yet: nothing to do
            null -> Unit
        }
    }

    fun onRequestReceiptClick() {
        val uiModel = _uiModel.value
        if (uiModel == null) {
            Timber.e(IllegalStateException("Cannot request order receipt, UI model is null"))
            _uiState.value = CompletedOrderUiState.GenericError
        } else {
            // Shows Loading during the request; the stored model is untouched until the response
            // arrives.
            _uiState.value = CompletedOrderUiState.Loading
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                val result = orderRepository.sendEmailReceipt(uiModel.orderId)
                // Success marks the button as sent and queues the confirmation dialog. An error
                // sets GenericError and leaves the model as it was.
                when (result) {
                    is NetworkResponse.Success -> setSuccessState(
                        uiModel.copy(
                            requestReceiptButtonState = ReceiptRequestButtonUiState.requestSentState,
                            showDialog = DialogMessageDetails(
                                R.string.email_sent_dialog_header,
                                R.string.order_receipt_on_the_way,
                            ),
                        ),
                    )
                    is NetworkResponse.Error -> {
                        _uiState.value = CompletedOrderUiState.GenericError
                    }
                }
            }
        }
    }

    /**
     * Because it always writes Success, this also clears any error state, not just the dialog,
     * whenever a model exists.
     */
    fun resetStateAfterDialog() {
        val uiModel = _uiModel.value
        if (uiModel == null) {
            Timber.e(IllegalStateException("Cannot reset to success state, UI model is null"))
        } else {
            setSuccessState(
                uiModel.copy(
                    showDialog = null,
                ),
            )
        }
    }

    fun hideSurvey() {
        when (isTattleEnabled) {
            true -> getCurrentUiModel()?.let { uiModel ->
                setSuccessState(
                    uiModel.copy(
                        isSurveyVisible = false,
                    ),
                )
            }
            // Only asks surveyManager to hide its survey and leaves the UI state and model
            // unchanged.
            false -> {
                viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                    surveyManager.hideSurvey()
                }
            }
            // Survey flags not loaded yet: nothing to do
            null -> Unit
        }
    }

    /**
     * Shared by both survey handlers. A missing model is logged and also switches the screen to
     * GenericError, so callers only need to handle the null return.
     */
    private fun getCurrentUiModel(): CompletedOrderUiModel? {
        return _uiModel.value ?: run {
            Timber.e(IllegalStateException("Cannot show survey, UI model is null"))
            _uiState.value = CompletedOrderUiState.GenericError
            null
        }
    }

    /**
     * The only writer of _uiModel, so the stored model always matches the last Success published.
     */
    private fun setSuccessState(uiModel: CompletedOrderUiModel) {
        _uiModel.value = uiModel
        _uiState.value = CompletedOrderUiState.Success(uiModel)
    }
}

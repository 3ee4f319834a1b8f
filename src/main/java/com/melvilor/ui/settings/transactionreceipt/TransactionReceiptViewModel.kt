/*
 * Drives a transaction receipt screen by keeping the built receipt model and a separate screen
 * status in two state flows, merged with the survey feature flags into the single uiState the view
 * observes. The feedback and email-receipt actions set the status to Loading, do their work in
 * viewModelScope under the idling resource, then end in Success through setSuccessState or in an
 * error status. handleFragmentViewCreation has to run first, because the feedback and receipt
 * actions show GenericError while no model exists. Which survey path runs depends on a flag that
 * is only captured while uiState is being collected.
 */
package com.melvilor.ui.settings.transactionreceipt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.FeatureFlags
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.OrderRepository
import com.melvilor.models.DialogMessageDetails
import com.melvilor.models.ReceiptRequestButtonUiState
import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.network.models.UserEnabledFeature
import com.melvilor.survey.SurveyManager
import com.melvilor.survey.SurveyResult
import com.melvilor.survey.SurveyType
import com.melvilor.utils.launchUiBusy

import java.time.Clock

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
class TransactionReceiptViewModel @Inject constructor(
  private val idlingResource: ScootersCountingIdlingResource,
  private val surveyManager: SurveyManager,
  private val orderRepository: OrderRepository,
  private val clock: Clock,
  featureFlags: FeatureFlags,
  appStartUpRepository: AppStartUpRepository,
) : ViewModel() {

  /**
   * Holds the last model given to setSuccessState. It stays null until handleFragmentViewCreation
   * runs, and uiState reports Loading while it is null.
   */
  private val _uiModel = MutableStateFlow<TransactionReceiptUiModel?>(null)
  /**
   * Kept apart from the model so Loading and error statuses can replace Success without losing the
   * model. It starts as Loading, not Success.
   */
  private val _transactionReceiptUiState =
    MutableStateFlow<TransactionReceiptUiState>(TransactionReceiptUiState.Loading)

  /**
   * Stays null until surveyFlags emits through uiState's collection. While it is null,
   * onFeedbackButtonClicked and hideSurvey do nothing.
   */
  private var isTattleEnabled: Boolean? = null

  /**
   * Any emission from the three sources rebuilds the state. A Success is rebuilt from the latest
   * model so that isFeedbackButtonVisible follows SHOW_SURVEY. Upstream stops 5 seconds after the
   * last collector leaves, and from then on the cached flag is no longer refreshed.
   */
  val uiState: StateFlow<TransactionReceiptUiState> = combine(
    _uiModel,
    _transactionReceiptUiState,
    featureFlags.surveyFlags.onEach {
      // Side effect that caches the flag for the click handlers; it only runs while uiState has a
      // collector.
      isTattleEnabled = it.contains(UserEnabledFeature.SURVEY_TATTLE)
    }
  ) { uiModel, uiState, featureFlags ->
    if (uiModel == null) {
      TransactionReceiptUiState.Loading
    } else {
      when (uiState) {
        is TransactionReceiptUiState.Success -> TransactionReceiptUiState.Success(
          uiModel.copy(
            isFeedbackButtonVisible = featureFlags.contains(UserEnabledFeature.SHOW_SURVEY),
          )
        )

        // Error and Loading statuses pass through as they are, so the model does not appear while
        // they are shown.
        TransactionReceiptUiState.GenericError,
        TransactionReceiptUiState.SurveyError,
        TransactionReceiptUiState.Loading -> uiState
      }
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5_000),
    initialValue = TransactionReceiptUiState.Loading,
  )

  /**
   * Eagerly starts at construction, so the value is null only until appConfig first emits.
   */
  val contactUsFormUrl = appStartUpRepository.appConfig.map { it.contactUsFormUrl }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  // Falls back to the contact-us form when no survey URL is configured.
  val surveyUrl = appStartUpRepository.appConfig.map { it.surveyUrl ?: it.contactUsFormUrl }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  fun handleFragmentViewCreation(transactionHistoryOrderDto: TransactionHistoryOrderDto) {
    // An already built model is kept; otherwise it is built from the data passed in by the caller.
    setSuccessState(
      _uiModel.value ?: TransactionReceiptUiModel.fromTransactionHistoryOrder(
        transactionHistoryOrderDto = transactionHistoryOrderDto,
        clock = clock
      )
    )
  }

  /**
   * When the flag is true, the survey is shown inline by setting isSurveyVisible on the model.
   * When it is false, SurveyManager shows it through a coroutine.
   */
  fun onFeedbackButtonClicked() { when (isTattleEnabled) {
    true -> {
      val currentUiModel = getCurrentUiModel()
      if (currentUiModel != null) {
        setSuccessState(currentUiModel.copy(
          isSurveyVisible = true,
        ))
      }
    }

    false -> {
      // Because the status becomes Loading before the coroutine starts, a second tap during the
      // survey call is ignored. The same holds before the first setSuccessState, since the status
      // starts as Loading.
      if (_transactionReceiptUiState.value != TransactionReceiptUiState.Loading) {
        val currentUiModel = getCurrentUiModel()
        if (currentUiModel != null) {
          _transactionReceiptUiState.value = TransactionReceiptUiState.Loading
          viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // A successful result returns the screen to the model captured before launch. An error
            // leaves SurveyError, while _uiModel still holds the model.
            when (surveyManager.showSurvey(
              surveyType = SurveyType.Order(
                transactionId = currentUiModel.orderId,
                transactionOffsetDateTime = currentUiModel.transactionDate,
                transactionTotal = currentUiModel.orderTotal,
                restaurantId = currentUiModel.restaurantId,
              )
            )) {
              is SurveyResult.Success -> setSuccessState(currentUiModel)
              is SurveyResult.Error -> _transactionReceiptUiState.value = TransactionReceiptUiState.SurveyError
            }
          }
        }
      }
    }

    // The flags have not been read yet, so there is nothing to choose between.
    null -> {}
  } }


  fun onRequestReceiptButtonClick() {
    val currentUiModel = _uiModel.value
    if (currentUiModel == null) {
      val exception = IllegalStateException("Cannot request order receipt, UI model is null")
      Timber.e(exception)

      _transactionReceiptUiState.value = TransactionReceiptUiState.GenericError
      return
    }

    // Loading hides the model in uiState until the request below finishes.
    _transactionReceiptUiState.value = TransactionReceiptUiState.Loading

    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      when (orderRepository.sendEmailReceipt(currentUiModel.orderId)) {
        is NetworkResponse.Success -> {
          // On success, the button switches to its sent state and a dialog is queued in the model.
          // resetStateAfterDialog later clears that dialog.
          val requestSentState = ReceiptRequestButtonUiState.requestSentState
          setSuccessState(
            uiModel = currentUiModel.copy(
              requestReceiptButtonState = requestSentState,
              dialogMessageDetails = DialogMessageDetails(
                title = R.string.email_sent_dialog_header,
                message = R.string.order_receipt_on_the_way,
              ),
            )
          )
        }

        is NetworkResponse.Error -> _transactionReceiptUiState.value =
          TransactionReceiptUiState.GenericError
      }
    }
  }

  /**
   * If no model exists, the call is only logged and the status stays as it was.
   */
  fun resetStateAfterDialog() {
    // Clearing dialogMessageDetails keeps the dialog from showing again on the next Success emission.
    _uiModel.value?.let { currentUiModel ->
      val uiModelWithResetDialogState = currentUiModel.copy(
        dialogMessageDetails = null,
      )
      setSuccessState(uiModelWithResetDialogState)
    } ?: Timber.e(IllegalStateException("Cannot reset to success state, UI model is null"))
  }

  /**
   * Mirrors onFeedbackButtonClicked. True hides the inline survey, and false asks SurveyManager to
   * hide it, which needs no model.
   */
  fun hideSurvey() { when (isTattleEnabled) {
    true -> {
      val currentUiModel = getCurrentUiModel()
      if (currentUiModel != null) {
        setSuccessState(
          currentUiModel.copy(
            isSurveyVisible = false
          )
        )
      }
    }

    false -> {
      viewModelScope.launchUiBusy(idlingResource = idlingResource) {
        surveyManager.hideSurvey()
      }
    }

    null -> {}
  } }

  /**
   * Every Success goes through here so that _uiModel and the status hold the same model. Both are
   * combine sources, so each write can trigger a rebuild of uiState.
   */
  private fun setSuccessState(uiModel: TransactionReceiptUiModel) {
    _uiModel.value = uiModel
    _transactionReceiptUiState.value = TransactionReceiptUiState.Success(uiModel = uiModel)
  }

  /**
   * Shared by the inline survey paths and the SurveyManager feedback path. A missing model is
   * logged, the status moves to GenericError, and null tells the caller to stop.
   */
  private fun getCurrentUiModel(): TransactionReceiptUiModel? =
    _uiModel.value
      ?: run {
        Timber.e(IllegalStateException("Cannot show survey, UI model is null"))
        _transactionReceiptUiState.value = TransactionReceiptUiState.GenericError
        null
      }
}

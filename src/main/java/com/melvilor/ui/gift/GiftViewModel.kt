/*
 * Keeps the gift form's state in a single GiftUiModel stored in SavedStateHandle, so it survives
 * saved-state restoration. Each handler copies the current model with one field changed and writes
 * it back under KEY_GIFT_UI_MODEL, which makes uiModel emit the new value. The continue-button
 * flag is derived from that flow, and user data is exposed directly from the repository.
 */
package com.melvilor.ui.gift

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.forms.InputError
import com.melvilor.forms.validateEmail
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.gift.models.GiftUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GiftViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Starts from a default GiftUiModel when nothing is saved under the key. This flow is read-only,
   * so all writes go through savedStateHandle.
   */
  private val _uiModel = savedStateHandle.getStateFlow(KEY_GIFT_UI_MODEL, GiftUiModel())
  val uiModel: StateFlow<GiftUiModel> = _uiModel

  // Email error is set to null if there is no input to display. If no valid
  // amount is selected or email is missing or an error is present, do not allow user to continue
  val isContinueButtonEnabled: StateFlow<Boolean> = uiModel.map { model ->
    model.selectedGiftCardAmount != null && model.emailError == null && model.email.isNotBlank()
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

  val userDataState: StateFlow<DataState<User>> = userRepository.userDataState

  fun handleGiftCardAmountSelected(giftCardAmount: SelectionAmount) {
    // Only the amount changes here. The email, its error, the name and the message carry over from
    // the current value.
    savedStateHandle[KEY_GIFT_UI_MODEL] = _uiModel.value.copy(selectedGiftCardAmount = giftCardAmount)
  }

  fun handleEmailUpdate(email: String) {
    val sanitized = email.trim()
    // Validates the trimmed input. An Empty result becomes null so a cleared field shows no error,
    // and the isNotBlank check in isContinueButtonEnabled still keeps the button disabled.
    val error = sanitized.validateEmail().let { error ->
      return@let if (error is InputError.Empty) {
        // Do not display errors on field that is empty
        null
      } else error
    }

    // Saves the trimmed email, so input with surrounding spaces is stored without them.
    savedStateHandle[KEY_GIFT_UI_MODEL] = _uiModel.value.copy(email = sanitized, emailError = error)
  }

  fun handleNameUpdate(name: String) {
    savedStateHandle[KEY_GIFT_UI_MODEL] = _uiModel.value.copy(name = name)
  }

  fun handleMessageUpdate(message: String) {
    // An edit longer than 1000 characters is ignored rather than truncated, so the previous
    // message stays. A message of exactly 1000 characters is accepted.
    if (message.length <= MAX_MESSAGE_CHARACTERS) {
      savedStateHandle[KEY_GIFT_UI_MODEL] = _uiModel.value.copy(message = message)
    }
  }

  companion object {
    const val KEY_GIFT_UI_MODEL = "keyGiftUiModel"
    const val MAX_MESSAGE_CHARACTERS = 1000
  }
}

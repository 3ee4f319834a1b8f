/*
 * Drives the password-reset screen: the email field and send button forward input and clicks to
 * ResetPasswordViewModel, and the fragment renders what the view model emits. Two flows are
 * collected only while the view is at least STARTED. A signed-in user is sent home, Success
 * navigates to the success screen, and Error shows a dialog. Both Success and Error are followed
 * by a call back into the view model. The send button's enabled state and the field error come
 * only from the Editing state.
 */
package com.melvilor.ui.authentication.resetpassword

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentResetPasswordBinding
import com.melvilor.forms.InputError
import com.melvilor.forms.toErrorString
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.applySafeDrawingPaddingVertical
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {
  /**
   * Navigation arguments; userEmail may be null or blank, and then no prefill happens.
   */
  val args: ResetPasswordFragmentArgs by navArgs()

  private val viewModel: ResetPasswordViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Binds to the view already inflated from the layout passed to the superclass constructor.
    val binding = FragmentResetPasswordBinding.bind(view)

    initBinding(binding)
    initFlowCollections(binding)
  }

  private fun initFlowCollections(binding: FragmentResetPasswordBinding) {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view stops and restarted when it starts again, so a state
      // still held then is handled again.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.isUserSignedIn.collect {
            // A null or false value does nothing; only an explicit true navigates.
            if (it == true) {
              findNavController().safeNavigate(
                  ResetPasswordFragmentDirections.toHomeFragment()
              )
            }
          }
        }

        launch {
          viewModel.resetPasswordUiState.collect { resetPasswordUiState ->
            binding.loadingIndicator.root.isVisible =
                resetPasswordUiState is ResetPasswordUiState.Loading

            when (resetPasswordUiState) {
              is ResetPasswordUiState.Success -> {
                findNavController().safeNavigate(
                    ResetPasswordFragmentDirections.toResetPasswordSuccessFragment()
                )
                // After navigating, this hands control back to the view model. If the flow kept
                // emitting Success, a restarted collection would otherwise navigate again.
                viewModel.resetPasswordUiState()
                // Skips the Editing handling below, so the button and field error are left
                // untouched on Success.
                return@collect
              }

              is ResetPasswordUiState.Error -> {
                Timber.e("ResetPasswordUiState.Error")

                val resetPasswordError: ResetPasswordError = resetPasswordUiState.resetPasswordError

                CustomDialogFragment().showDialog(
                    parentFragmentManager,
                    getString(resetPasswordError.dialogTitleRes),
                    getString(resetPasswordError.dialogDescriptionRes),
                    getString(resetPasswordError.dialogButtonTextRes),
                )

                viewModel.resetPasswordUiState()
              }

              is ResetPasswordUiState.Editing -> {
                // Handled below
              }

              ResetPasswordUiState.Loading -> {
                // Do nothing
              }
            }

            // Anything but the editing state disables submission and clears the field error
            val editingState = resetPasswordUiState as? ResetPasswordUiState.Editing

            // Every state except Editing yields null here, which disables the button.
            binding.sendInstructionsButton.isEnabled = editingState?.isSubmitEnabled ?: false

            val emailInputLayoutError: InputError? = editingState?.emailError

            // A null error clears any error shown on the layout.
            binding.emailTextLayout.error = emailInputLayoutError?.toErrorString(
                requireContext(),
                R.string.error_suffix_email_address
            )
          }
        }
      }
    }
  }

  private fun initBinding(binding: FragmentResetPasswordBinding) {

    binding.scrollView.applySafeDrawingPaddingVertical()

    binding.backButton.setOnClickListener {
      findNavController().popBackStack()
    }

    binding.emailTextInput.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // No-op
        }

        override fun afterTextChanged(s: Editable?) {
          viewModel.handleEmailUpdate(s.toString())
        }
      })

      // The watcher is attached first, so this setText also reaches handleEmailUpdate and the view
      // model sees the prefilled email. Checking that the field is empty keeps text the field
      // already holds from being overwritten by the argument.
      if (text.isNullOrBlank() && !args.userEmail.isNullOrBlank()) {
        setText(args.userEmail)
      }
    }

    binding.sendInstructionsButton.setOnClickListener {
      viewModel.handleSendInstructionsButtonClick()
    }
  }
}

/*
 * Runs the sign-in-by-email screen: it binds the layout, forwards typed email text and button taps
 * to the view model, and redraws from the view model's flows. Three collectors run together while
 * the view is at least started. The first renders the sign-in state and navigates once on success.
 * The second jumps to home if a user is already signed in. The third shows the terms text only
 * once an app config is present. Input listeners are set before any prefill, so a prefilled email
 * reaches the view model the same way typed text does.
 */
package com.melvilor.ui.authentication.emailsignin

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentEmailSignInBinding
import com.melvilor.forms.toErrorString
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.ui.authentication.getAcceptanceSpannable
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.applySafeDrawingPaddingVertical
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EmailSignInFragment :
    Hilt_EmailSignInFragment(R.layout.fragment_email_sign_in) {

    /**
     * Navigation arguments; userEmail, when not blank, is used to prefill the email field.
     */
    private val args: EmailSignInFragmentArgs by navArgs()

    private val viewModel: EmailSignInViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single binding is made here and shared by both setup steps below, which hold it in
        // listeners and collectors for the view's lifetime.
        val binding = FragmentEmailSignInBinding.bind(view)

        initBinding(binding)

        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentEmailSignInBinding) {
        with(binding) {
            scrollView.applySafeDrawingPaddingVertical()

            backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // Each edit sends the whole current text to the view model, which turns it into the
            // Editing state with its validation result.
            emailTextInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.handleEmailUpdate(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })

            // The field is prefilled only when it is still empty, so text restored with the view
            // is not overwritten. Because the watcher is already attached, this setText also
            // updates the view model.
            if (emailTextInput.text.isNullOrBlank() && !args.userEmail.isNullOrBlank()) {
                emailTextInput.setText(args.userEmail)
            }

            signInButton.setOnClickListener {
                viewModel.handleSignInClick()
            }

            termsAcceptanceText.apply {
                // Without LinkMovementMethod, the links inside the terms text would not respond to
                // taps.
                movementMethod = LinkMovementMethod()
                ViewCompat.enableAccessibleClickableSpanSupport(this)
            }

            createAnAccountText.setOnClickListener {
                // The button's visible text is passed to the view model before navigating to
                // account creation.
                viewModel.handleSignUpClick(buttonText = createAnAccountText.text.toString())
                findNavController().safeNavigate(
                    EmailSignInFragmentDirections.toCreateAccountFragment()
                )
            }

            // Hands over whatever email is typed so far, which may be empty, for password sign-in.
            signInWithPasswordButton.setOnClickListener {
                findNavController().safeNavigate(
                    EmailSignInFragmentDirections.toPasswordSignInFragment(
                        AuthFlowFrom.SignIn,
                        emailTextInput.text?.toString()
                    )
                )
            }
        }
    }

    private fun initFlowCollections(binding: FragmentEmailSignInBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // navigation and dialogs happen only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        when (state) {
                            is EmailSignInUiState.Success -> {
                                findNavController().safeNavigate(
                                    EmailSignInFragmentDirections.toEmailSentFragment(
                                        AuthFlowFrom.SignIn,
                                        binding.emailTextInput.text.toString()
                                    )
                                )
                                // Runs after navigating, so the email text has already been read
                                // for the email-sent screen when the view model is told that
                                // success was handled.
                                viewModel.onSignInSuccessConsumed()
                            }

                            is EmailSignInUiState.Error -> {
                                Timber.e("SignInUiState.Error: $state")
                                CustomDialogFragment.showErrorDialog(
                                    requireContext(),
                                    parentFragmentManager,
                                    state.error?.errorMessageDetailsOrNull()
                                )
                                // Tells the view model the error dialog was shown once.
                                viewModel.onSignInErrorConsumed()
                            }

                            is EmailSignInUiState.Editing,
                            EmailSignInUiState.Loading -> Unit
                        }

                        // Loading shows the spinner and locks the email field, so the address
                        // cannot change while a request is in flight.
                        binding.loadingIndicator.root.isVisible =
                            state is EmailSignInUiState.Loading

                        binding.emailTextInput.isEnabled =
                            state !is EmailSignInUiState.Loading

                        binding.signInButton.isEnabled = when (state) {
                            is EmailSignInUiState.Editing -> state.isSubmitButtonEnabled
                            is EmailSignInUiState.Error -> true
                            // The button is off during Loading and after Success. Error turns it
                            // back on so the user can retry, and Editing defers to the view
                            // model's flag.
                            EmailSignInUiState.Loading -> false
                            EmailSignInUiState.Success -> false
                        }

                        binding.emailTextLayout.error = when (state) {
                            is EmailSignInUiState.Editing -> {
                                // Only Editing carries a field error; every other state clears the
                                // message.
                                state.emailError?.toErrorString(
                                    requireContext(),
                                    R.string.error_suffix_email_address
                                )
                            }

                            else -> null
                        }
                    }
                }

                launch {
                    viewModel.isUserSignedIn.collect { isUserSignedIn ->
                        if (isUserSignedIn == true) {
                            findNavController().safeNavigate(
                                EmailSignInFragmentDirections.toHomeFragment()
                            )
                        }
                    }
                }

                launch {
                    viewModel.appConfig.collect { appConfig ->
                        with(binding.termsAcceptanceText) {
                            // With no config the terms text is hidden, and its text is reset to
                            // empty so no old links stay behind.
                            isVisible = appConfig != null
                            text = appConfig?.let {
                                getAcceptanceSpannable(
                                    requireContext(),
                                    getString(R.string.agreement_format),
                                    appConfig.termsOfUseUrl,
                                    appConfig.privacyPolicyUrl
                                )
                            } ?: ""
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a password sign-in screen that passes each email and password edit, and each sign-in and
 * sign-up tap, to PasswordSignInViewModel, and renders what the view model's flows emit.
 * onViewCreated binds the layout, wires the listeners, and then starts collectors for uiState and
 * appConfig that run only while the view is at least STARTED, plus a Compose banner that observes
 * bannerMessage. The uiState collector triggers the one-shot effects (the error dialog and
 * navigation home) and sets field enablement and field errors. After the dialog is shown, it
 * reports back through handleErrorDialogDisplayed. Navigation arguments prefill the email and
 * decide whether the bottom options section is shown.
 */
package com.melvilor.ui.authentication.passwordsignin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentPasswordSignInBinding
import com.melvilor.forms.toErrorString
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.ui.authentication.getAcceptanceSpannable
import com.melvilor.ui.common.composables.BannerMessage
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.applySafeDrawingPaddingVertical
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PasswordSignInFragment : Hilt_PasswordSignInFragment(R.layout.fragment_password_sign_in) {

    /**
     * Read lazily from the navigation arguments. userEmail may be null or blank, and authFlowFrom
     * controls whether the bottom options section is visible.
     */
    private val args: PasswordSignInFragmentArgs by navArgs()

    @VisibleForTesting
    internal val viewModel: PasswordSignInViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is not stored in a field. Listeners and collectors capture it instead, so it
        // is reached only through callbacks tied to this view.
        val binding = FragmentPasswordSignInBinding.bind(view)
        initBinding(binding)
        // Listeners are registered before the collectors start, so the email prefill in
        // initBinding already reaches the view model before any state is rendered.
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentPasswordSignInBinding) {
        // Apply vertical safe-drawing padding to the root layout
        binding.root.applySafeDrawingPaddingVertical()

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.emailTextInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Runs on every edit, including programmatic setText calls, and always sends the
                // full current text rather than a diff.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.handleEmailUpdate(s.toString())
                }
            })

            if (text.isNullOrBlank() && !args.userEmail.isNullOrBlank()) {
                setText(args.userEmail)
            }
        }

        binding.passwordTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.handlePasswordUpdate(s.toString())
            }
        })

        binding.signInButton.setOnClickListener {
            viewModel.handleSignInClick()
        }

        binding.resetPasswordButton.setOnClickListener {
            // Passes the email currently typed, which may be null, so the reset screen can start
            // with the same address.
            findNavController().safeNavigate(
                PasswordSignInFragmentDirections.toResetPasswordFragment(binding.emailTextInput.text?.toString())
            )
        }

        // Make the links in the terms text clickable and accessible
        binding.termsAcceptanceText.apply {
            // Needed so the ClickableSpan links in the acceptance text, which is set later by the
            // appConfig collector, respond to taps.
            movementMethod = LinkMovementMethod()
            ViewCompat.enableAccessibleClickableSpanSupport(this)
        }

        // Bottom options
        binding.oneTimeLinkSignInButton.setOnClickListener {
            findNavController().safeNavigate(
                PasswordSignInFragmentDirections.toEmailSignInFragment(binding.emailTextInput.text?.toString())
            )
        }

        binding.createAnAccountText.setOnClickListener {
            // The view model is told about the tap, with the label text, before navigating.
            // Navigation happens whatever the view model does with it.
            viewModel.handleSignUpClick(binding.createAnAccountText.text.toString())
            findNavController().safeNavigate(
                direction = PasswordSignInFragmentDirections.toCreateAccountFragment()
            )
        }

        // The section is shown only when the flow started from SignIn. Any other AuthFlowFrom
        // value hides it.
        binding.orBottomOptionsSection.isVisible = args.authFlowFrom == AuthFlowFrom.SignIn
    }

    private fun initFlowCollections(binding: FragmentPasswordSignInBinding) {
        // Both collectors belong to the view lifecycle's scope, so they are cancelled when the
        // view is destroyed. repeatOnLifecycle cancels them at STOPPED and relaunches them at each
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        val isEditing = uiState is PasswordSignInUiState.Editing
                        val isLoading = uiState is PasswordSignInUiState.Loading

                        // Only Error and Success have one-shot effects. Editing and Loading fall
                        // through to the rendering code below.
                        if (!isEditing && !isLoading) {
                            when (uiState) {
                                is PasswordSignInUiState.Error -> {
                                    Timber.e("PasswordSignInUiState.Error: $uiState")
                                    // A missing error or resource id becomes an empty title or
                                    // description, while the button text is left null.
                                    CustomDialogFragment().showDialog(
                                        fragmentManager = parentFragmentManager,
                                        titleText = uiState.signInError?.dialogTitleRes?.let { getString(it) }.orEmpty(),
                                        descriptionText = uiState.signInError?.dialogDescriptionRes?.let { getString(it) }.orEmpty(),
                                        primaryButtonText = uiState.signInError?.dialogButtonTextRes?.let { getString(it) }
                                    )
                                    // Called immediately after the dialog is requested, so the
                                    // view model learns that this Error has been shown.
                                    viewModel.handleErrorDialogDisplayed()
                                }
                                PasswordSignInUiState.Success -> {
                                    // Navigate to home
                                    findNavController().safeNavigate(PasswordSignInFragmentDirections.toHomeFragment())
                                }
                                is PasswordSignInUiState.Editing,
                                PasswordSignInUiState.Loading -> {
                                    // do nothing
                                }
                            }
                        }

                        // While loading, both text fields are disabled along with the sign-in
                        // button set below.
                        binding.loadingIndicator.root.isVisible = isLoading
                        binding.emailTextInput.isEnabled = !isLoading
                        binding.passwordTextInput.isEnabled = !isLoading
                        // In Editing the view model decides through isSubmitButtonEnabled. Error
                        // re-enables the button so the user can retry, and Loading and Success
                        // disable it.
                        binding.signInButton.isEnabled = when (uiState) {
                            is PasswordSignInUiState.Editing -> uiState.isSubmitButtonEnabled
                            is PasswordSignInUiState.Error -> true
                            PasswordSignInUiState.Loading,
                            PasswordSignInUiState.Success -> false
                        }

                        // Field errors are shown only in Editing. Every other state clears them;
                        // for example, an email error disappears as soon as Loading is emitted.
                        binding.emailTextLayout.error =
                            if (isEditing) {
                                (uiState as PasswordSignInUiState.Editing).emailError?.toErrorString(
                                    context = requireContext(),
                                    fieldNameRes = R.string.error_suffix_email_address
                                )
                            } else {
                                null
                            }
                        binding.passwordTextLayout.error =
                            if (isEditing) {
                                (uiState as PasswordSignInUiState.Editing).passwordError?.toErrorString(
                                    context = requireContext(),
                                    fieldNameRes = R.string.error_suffix_password
                                )
                            } else {
                                null
                            }
                    }
                }

                launch {
                    viewModel.appConfig.collect { appConfig ->
                        binding.termsAcceptanceText.apply {
                            // A null config both hides the terms text and clears it, so stale
                            // links are not kept.
                            isVisible = appConfig != null
                            text = if (appConfig != null) {
                                // Builds the clickable acceptance text from the agreement format
                                // string and the two configured URLs.
                                getAcceptanceSpannable(
                                    requireContext(),
                                    getString(R.string.agreement_format),
                                    appConfig.termsOfUseUrl,
                                    appConfig.privacyPolicyUrl
                                )
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
        }

        // Banner handling
        binding.bannerComposeView.setThemedContent {
            // The banner is composed only while the message is non-null. A null value renders
            // nothing, and a new message recomposes with its text and type.
            viewModel.bannerMessage.collectAsStateWithLifecycle().value?.let { bannerMessage ->
                BannerMessage(
                    text = getString(bannerMessage.messageRes),
                    type = bannerMessage.messageType
                )
            }
        }
    }
}

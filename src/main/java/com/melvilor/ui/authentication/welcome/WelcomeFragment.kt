/*
 * Runs the welcome screen, where the user can continue as a guest, sign in or sign up. Each button
 * opens the matching screen, and the guest and sign-up buttons first notify the view model. The
 * view model's uiState is collected only while the view is at least STARTED: Success goes to the
 * home screen and ShowOnboarding opens the onboarding dialog. When that dialog is dismissed with
 * an error, it reports back to the view model.
 */
package com.melvilor.ui.authentication.welcome

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentWelcomeBinding
import com.melvilor.ui.onboarding.AppOnboardingDialogFragment
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class WelcomeFragment : Hilt_WelcomeFragment(R.layout.fragment_welcome) {

    private val viewModel: WelcomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the constructor's layout id, so it is only bound
        // here and not inflated again.
        val binding = FragmentWelcomeBinding.bind(view)
        initBinding(binding)
        initFlowCollections()
    }

    private fun initBinding(binding: FragmentWelcomeBinding) = with(binding) {
        authenticationContent.applyNavigationBarsPadding()

        guestButton.setOnClickListener {
            viewModel.handleContinueAsGuestClick()
            findNavController().safeNavigate(
                WelcomeFragmentDirections.toHomeFragment(),
            )
        }
        signInButton.setOnClickListener {
            findNavController().safeNavigate(
                WelcomeFragmentDirections.toEmailSignInFragment(),
            )
        }
        signUpButton.setOnClickListener {
            // Navigate to the CreateAccountFragment
            viewModel.handleSignUpClick(signUpButton.text.toString())
            findNavController().safeNavigate(
                WelcomeFragmentDirections.toCreateAccountFragment(),
            )
        }
    }

    private fun initFlowCollections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts uiState again on
            // return, so states are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        // Handle UI State
                        when (state) {
                            is WelcomeUiState.Success -> {
                                findNavController().safeNavigate(WelcomeFragmentDirections.toHomeFragment())
                            }
                            WelcomeUiState.ShowOnboarding -> {
                                showOnboardingDialog()
                            }
                            // A null state means there is nothing to act on yet, so it is skipped.
                            null -> return@collect
                        }
                    }
                }
            }
        }
    }

    private fun showOnboardingDialog() {
        val dialogTag = "OnboardingDialogFragment"
        // The tag check keeps a second dialog from opening when ShowOnboarding is collected again,
        // such as after collection restarts or the child fragment manager restores the dialog.
        if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
            AppOnboardingDialogFragment
                .newInstance(
                    true,
                    object : AppOnboardingDialogFragment.Callbacks {
                        override fun onErrorDismissal() {
                            viewModel.handleOnboardingErrorDismissal()
                        }
                    },
                ).show(childFragmentManager, dialogTag)
        }
    }
}

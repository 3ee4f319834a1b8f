/*
 * Hosts the create-account Compose screen in a fragment whose layout wraps a single compose view,
 * and turns the screen's callbacks into navigation: a signed-in user goes home, back pops the
 * stack, the sign-in link opens email sign-in, and a successful sign-up opens the email-sent
 * screen with the address.
 */
package com.melvilor.ui.authentication.createaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Create Account [Fragment]
 */
@AndroidEntryPoint(Fragment::class)
class CreateAccountFragment : Hilt_CreateAccountFragment(R.layout.compose_view_wrapper) {

    /**
     * The layout id goes to the superclass constructor, so the view already exists here and only
     * needs binding, not inflating.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(ComposeViewWrapperBinding.bind(view))
    }

    /**
     * Each callback calls findNavController() only when it fires, so no controller is kept from
     * the moment the content is set.
     */
    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // The onSuccess callback passes AuthFlowFrom.CreateAccount as the originating flow,
            // together with the email the screen reports, into the email-sent destination's
            // arguments.
            CreateAccountScreen(
                onUserSignedIn = {
                    findNavController().safeNavigate(
                        CreateAccountFragmentDirections.toHomeFragment()
                    )
                },
                onBackClick = { findNavController().popBackStack() },
                onSignInClick = {
                    findNavController().safeNavigate(
                        CreateAccountFragmentDirections.toEmailSignInFragment()
                    )
                },
                onSuccess = { userEmail ->
                    findNavController().safeNavigate(
                        CreateAccountFragmentDirections.toEmailSentFragment(
                            authFlowFrom = AuthFlowFrom.CreateAccount,
                            userEmail = userEmail
                        )
                    )
                }
            )
        }
    }
}

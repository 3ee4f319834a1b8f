/*
 * Shows the reset-password confirmation screen as Compose content inside a view-based layout, and
 * turns its four user actions into navigation calls. The layout id goes to the base constructor,
 * onViewCreated binds that already-inflated view, and initBinding sets the Compose content whose
 * callbacks each reach the NavController only when the user triggers them.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.authentication.resetpasswordsuccess.composables.ResetPasswordEmailSentScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names Fragment because the class extends the Hilt_ base directly instead of
 * Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordSuccessFragment :
    Hilt_ResetPasswordSuccessFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: ResetPasswordSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind wraps the view already inflated from the layout given to the constructor; it does
        // not inflate again.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        with(binding) {
            composeView.setThemedContent {
                // Goes back to whatever destination sits under this one.
                val onBack: () -> Unit = { findNavController().popBackStack() }
                // No email is passed, so the reset-password screen receives a null userEmail.
                val onResendEmail: () -> Unit = {
                    findNavController().safeNavigate(ResetPasswordSuccessFragmentDirections.toResetPasswordFragment())
                }
                // Return to the sign-in screen, keeping it on the back stack
                val onSignIn: () -> Unit = {
                    findNavController().popBackStack(R.id.passwordSignInFragment, false)
                }
                // Used for the screen's signed-in callback.
                val onContinue: () -> Unit = {
                    findNavController().safeNavigate(ResetPasswordSuccessFragmentDirections.toHomeFragment())
                }
                
                ResetPasswordEmailSentScreen(
                    onBackClick = onBack,
                    onTryAnotherEmailClick = onResendEmail,
                    onSignInClick = onSignIn,
                    onUserSignedIn = onContinue
                )
            }
        }
    }
}

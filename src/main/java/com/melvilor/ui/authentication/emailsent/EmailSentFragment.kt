/*
 * Hosts the Compose EmailSentScreen inside a fragment whose layout wraps a single compose view,
 * and connects the screen's callbacks to navigation, view-model calls and starting an email app.
 * The user email and auth flow come from navigation arguments and go both to the screen and to the
 * password sign-in destination. When the view is created, the fragment binds to that view and sets
 * its themed content; each callback then runs on user action.
 */
package com.melvilor.ui.authentication.emailsent

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.authentication.emailsent.composables.EmailSentScreen
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.createOpenEmailIntent
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.safeStartActivity
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.NoSuchElementException
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EmailSentFragment : Hilt_EmailSentFragment(R.layout.compose_view_wrapper) {

    /**
     * The arguments are read from the fragment's arguments bundle on first access, so they must be
     * set by the navigation action that opens this fragment.
     */
    val args: EmailSentFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: EmailSentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout passed to the constructor instead of
        // inflating again, and keeps the binding local rather than in a field.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {

            val userEmail = args.userEmail
            val authFlow = args.authFlowFrom

            EmailSentScreen(
                onBackClick = {
                    findNavController().popBackStack()
                },
                onOpenEmailAppClick = {
                    viewModel.onOpenEmailAppClick()
                    val emailAppIntent =
                        requireContext().createOpenEmailIntent(getString(R.string.choose_email_app))

                    if (emailAppIntent != null) {
                        // Taken only when an intent could be built for the chooser titled with the
                        // choose-email-app string.
                        safeStartActivity(emailAppIntent)
                    } else {
                        // The exception is only logged, never thrown, so the app keeps running and
                        // the user gets a dialog with an empty second text and an okay button.
                        Timber.e(
                            NoSuchElementException(
                                "No email apps found - dialog displayed"
                            )
                        )
                        // If no email apps are found, show dialog
                        CustomDialogFragment().showDialog(
                            parentFragmentManager,
                            getString(R.string.no_email_app_found),
                            "",
                            getString(R.string.okay)
                        )
                    }
                },
                onUserSignedIn = {
                    findNavController().safeNavigate(
                        EmailSentFragmentDirections.toHomeFragment()
                    )
                },
                onHavingTroubleClick = {
                    viewModel.onHavingTroubleClick()
                    findNavController().safeNavigate(
                        EmailSentFragmentDirections.toEmailFAQsFragment()
                    )
                },
                onSignInWithPasswordClick = {
                    findNavController().safeNavigate(
                        EmailSentFragmentDirections.toPasswordSignInFragment(args.authFlowFrom, args.userEmail)
                    )
                },
                userEmail = userEmail,
                authFlowFrom = authFlow
            )
        }
    }
}

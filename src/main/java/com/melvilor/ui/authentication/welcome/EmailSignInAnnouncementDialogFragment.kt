/*
 * Shows a dialog that back press and outside touches cannot cancel, filling a Compose view in its
 * inflated layout with the announcement content. Hilt injection comes through the generated base
 * class, which also receives the layout resource. The dialog closes itself through the
 * composable's dismiss callback, or navigates to email sign-in when its button is pressed.
 */
package com.melvilor.ui.authentication.welcome

import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.DialogEmailSignInAnnouncementBinding
import com.melvilor.ui.authentication.welcome.composables.EmailSignInAnnouncementDialog
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class EmailSignInAnnouncementDialogFragment :
    Hilt_EmailSignInAnnouncementDialogFragment(R.layout.dialog_email_sign_in_announcement) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the dialog not cancelable, it closes through the composable's callbacks rather than
        // back press or outside touches.
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists: full width, with the height wrapping
        // the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the composable draw its own shape without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogEmailSignInAnnouncementBinding.bind(view)
        binding.passwordlessDialogComposeView.setThemedContent {
            EmailSignInAnnouncementDialog(
                onDismiss = { dismiss() },
                onButtonClick = {
                    findNavController().safeNavigate(WelcomeFragmentDirections.toEmailSignInFragment())
                }
            )
        }
    }

    companion object {
        /**
         * Tag for showing or finding this dialog in a fragment manager.
         */
        const val TAG = "EmailSignInAnnouncementDialogFragment"

        fun newInstance(): EmailSignInAnnouncementDialogFragment =
            EmailSignInAnnouncementDialogFragment()
    }
}

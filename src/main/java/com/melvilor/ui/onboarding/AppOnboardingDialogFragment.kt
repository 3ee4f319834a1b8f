/*
 * Shows the onboarding screen as a full-screen, non-cancelable dialog whose Compose content uses
 * the activity's current app theme. The dismiss-on-error flag travels in the arguments bundle,
 * while newInstance sets the optional callback directly on the instance. The Compose dialog
 * reports dismissal and errors back here. Dismissal always closes the dialog, and an error closes
 * it only when the flag is true, notifying the callback first.
 */
package com.melvilor.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class AppOnboardingDialogFragment : Hilt_AppOnboardingDialogFragment(R.layout.compose_view_wrapper) {
    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them; a missing key
     * reads as false.
     */
    private val dismissOnError by lazy { requireArguments().getBoolean(KEY_DISMISS_ON_ERROR) }
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val appOnboardingViewModel by viewModels<AppOnboardingViewModel>()

    private var _callbacks: Callbacks? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeViewWrapperBinding.bind(view).initBinding()
        appOnboardingViewModel.handleFragmentViewCreation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the Compose callbacks
        // dismiss it.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, mainViewModel.appTheme.value.themeResId)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then, so the frameless dialog can
        // fill the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun ComposeViewWrapperBinding.initBinding() {
        composeView.setThemedContent {
            AppOnboardingDialog(
                onDismiss = ::dismiss,
                onError = {
                    if (dismissOnError) {
                        _callbacks?.onErrorDismissal()
                        dismiss()
                    }
                },
            )
        }
    }

    interface Callbacks {
        fun onErrorDismissal()
    }

    companion object {
        const val TAG = "OnboardingDialogFragment"
        private const val KEY_DISMISS_ON_ERROR = "dismissOnError"

        fun newInstance(dismissOnError: Boolean = false, callbacks: Callbacks? = null) =
            AppOnboardingDialogFragment().apply {
                arguments = bundleOf(KEY_DISMISS_ON_ERROR to dismissOnError)
                callbacks?.let { _callbacks = it }
            }
    }
}

/*
 * Shows a full-screen, non-cancelable start-up dialog that starts the start-up fetch and reacts to
 * the resulting UI state. It dismisses itself on success, or shows a mandatory-update, sign-in or
 * generic retry dialog on error. An optional email link travels in the fragment arguments and is
 * passed to the first fetch and to every retry. On dismissal, both the screen-level and the
 * activity-level view models are told, so the rest of the app can proceed.
 */
package com.melvilor.ui.startup

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melvilor.R
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.safeStartActivity
import com.melvilor.utils.safeUriParse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
/**
 * App entry point. Composed of flows that perform data fetches for all necessary initial metadata.
 */
class StartUpDialogFragment :
    Hilt_StartUpDialogFragment(R.layout.dialog_start_up) {

    private val mainViewModel: MainViewModel by activityViewModels()

    private val startUpViewModel: StartUpViewModel by viewModels()

    companion object {
        const val TAG = "startUpDialog"
        private const val KEY_EMAIL_LINK = "emailLinkKey"

        // The argument bundle is attached only for a non-null link, so with no link `arguments`
        // stays null and every later lookup of the key yields null.
        fun newInstance(emailLink: String?) = StartUpDialogFragment().apply {
            if (emailLink != null) {
                arguments = bundleOf(
                    KEY_EMAIL_LINK to emailLink
                )
            }
        }

    }

    /**
     * Registered while the fragment is constructed because launchers must be registered before the
     * fragment reaches STARTED. It receives the result of the immediate update flow: a cancelled
     * update re-shows the blocking update dialog, and any other result code is only logged.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            Timber.i("Activity Result is: $result")
            if (result.resultCode == Activity.RESULT_CANCELED) {
                showUpdateDialog()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is built; the theme
        // comes from the activity-scoped view model, so it matches the hosting activity.
        setStyle(DialogFragment.STYLE_NO_FRAME, mainViewModel.appTheme.value.themeResId)
    }


    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so sizing happens here; it is stretched
        // to full screen and laid out edge-to-edge behind the system bars.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the dialog from being dismissed by back press or outside touch
        isCancelable = false
        // Apply the start-up dialog window animation
        dialog?.window?.attributes?.windowAnimations = R.style.StartUpDialogAnimation

        super.onViewCreated(view, savedInstanceState)

        // Collection is started before the fetch is requested, so this view is already observing
        // when the fetch begins.
        initFlowCollection()

        startUpViewModel.handleFragmentViewCreation()
        startUpViewModel.fetchStartUpData(emailLink = arguments?.getString(KEY_EMAIL_LINK), fetchedFromFragment = true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        startUpViewModel.onDismiss()
        // Reached on the success path through dismiss(), marking the start-up stage as finished
        // for the activity.
        mainViewModel.setStartupDialogDismissed(true)
    }

    private fun initFlowCollection() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled and
            // relaunched as the view stops and restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    startUpViewModel.startUpUiState.collect { startUpUiState ->
                        when (startUpUiState) {
                            // While loading, or before any state exists, the dialog simply stays
                            // on screen.
                            null, is StartUpUiState.Loading -> Unit
                            is StartUpUiState.Success -> {
                                dismiss()
                            }
                            is StartUpUiState.Error -> {
                                // An app-update error takes precedence over any sign-in error
                                // carried by the same state.
                                if (startUpUiState.isAppUpdateError) {
                                    handleAppUpdateError()
                                } else {
                                    startUpUiState.signInError?.let { signInError ->
                                        showSignInErrorDialog(signInError)
                                    } ?: run {
                                        // Without a specific sign-in error, a generic retry dialog
                                        // is shown whose button re-runs start-up with the same
                                        // email link.
                                        CustomDialogFragment
                                            .newInstance(true)
                                            .showDialog(
                                                parentFragmentManager,
                                                getString(R.string.uh_oh),
                                                getString(R.string.generic_error_description),
                                                getString(R.string.retry),
                                                isDialogCancelable = false,
                                                primaryButtonListener = {
                                                    startUpViewModel.handleErrorDialogButtonClick(arguments?.getString(KEY_EMAIL_LINK))
                                                }
                                            )
                                        startUpViewModel.handleErrorDialogDisplayed()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the update service for update info asynchronously; the listener runs whether the task
     * succeeded or failed. For example, UPDATE_AVAILABLE or an update the developer already
     * triggered launches an immediate update flow, while UPDATE_NOT_AVAILABLE falls back to the
     * store dialog.
     */
    private fun handleAppUpdateError() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnCompleteListener { appUpdateInfo ->
            try {
                if (appUpdateInfo.result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    || appUpdateInfo.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo.result,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } else {
                    showUpdateDialog()
                }
            } catch (exception: RuntimeExecutionException) {
                Timber.e(exception, "Failed to launch mandatory update flow")
                showUpdateDialog()
            }
        }
    }

    /**
     * Uses the title, description and button text resources carried by the error itself, and
     * retries with the same email link.
     */
    @VisibleForTesting
    internal fun showSignInErrorDialog(signInError: StartUpSignInError) {
        CustomDialogFragment
            .newInstance(true)
            .showDialog(
                parentFragmentManager,
                titleText = getString(signInError.dialogTitleRes),
                descriptionText = getString(signInError.dialogDescriptionRes),
                primaryButtonText = getString(signInError.dialogButtonTextRes),
                isDialogCancelable = false,
                primaryButtonListener = {
                    startUpViewModel.handleErrorDialogButtonClick(arguments?.getString(KEY_EMAIL_LINK))
                }
            )
        startUpViewModel.handleErrorDialogDisplayed()
    }

    /**
     * The dialog cannot be cancelled and stays open after the button is tapped, so a user who
     * comes back without updating still faces it.
     */
    private fun showUpdateDialog() {
        CustomDialogFragment.newInstance(true).showDialog(
            parentFragmentManager,
            getString(R.string.uh_oh),
            getString(R.string.please_update_the_app),
            getString(R.string.update),
            isDialogCancelable = false,
            primaryButtonListener = {
                try {
                    // Tries the store app's market URI first and falls back to the web store page
                    // only when no activity handles that URI.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            safeUriParse("market://details?id=com.trubeacon.scooters_mobile_android")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Google Play Store not found")
                    safeStartActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            safeUriParse("https://play.google.com/store/apps/details?id=com.trubeacon.scooters_mobile_android")
                        )
                    )
                }
            },
            dismissOnPrimaryButtonClick = false
        )
        startUpViewModel.handleErrorDialogDisplayed()
    }
}

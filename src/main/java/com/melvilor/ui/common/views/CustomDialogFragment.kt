/*
 * Shows a dialog whose Compose content is built from texts, button labels and callbacks kept in
 * fields. showDialog must set those fields before the dialog is shown, because onViewCreated later
 * reads them while binding the Compose view. retainInstance keeps the fields across a
 * configuration change. A process id saved in the state lets onCreate spot a restore in a new
 * process, where the fields are back to their defaults, and dismiss the dialog. The companion
 * shows a generic error dialog or builds an instance carrying the startup-error flag in its
 * arguments.
 */
package com.melvilor.ui.common.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.WindowManager

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.composables.dialogs.CustomDialogContent
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.setThemedContent

class CustomDialogFragment : DialogFragment(R.layout.compose_view_wrapper) {

    /**
     * These values live only in memory and are set by showDialog before show(). They are kept
     * across a configuration change; an instance restored in a new process starts from these
     * defaults.
     */
    private var _titleText = ""
    private var _descriptionText = ""
    private var _primaryButtonText: String? = null
    private var _secondaryButtonText: String? = null
    private var _isDialogCancelable = true
    private var _primaryButtonListener: (() -> Unit)? = null
    private var _secondaryButtonListener: (() -> Unit)? = null
    private var _onCancelListener: (() -> Unit)? = null
    private var _isStartupDialogError = false
    private var _dismissOnPrimaryButtonClick = true
    private var _dismissOnSecondaryButtonClick = true

    /**
     * Stores the current process id so onCreate can tell a same-process recreation from a restore
     * after the process was restarted.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag comes from the arguments that newInstance sets. An instance made with the plain
        // constructor, as showErrorDialog does, has no arguments and gets false.
        _isStartupDialogError = arguments?.getBoolean(STARTUP_DIALOG_ERROR, false) ?: false

        // Keeps texts and listeners across a configuration change in the same process
        @Suppress("DEPRECATION")
        retainInstance = true

        // Texts and listeners are not saved, so a dialog restored in a new process is dismissed
        if (savedInstanceState != null &&
            savedInstanceState.getInt(KEY_PROCESS_ID, -1) != Process.myPid()
        ) {
            // A state saved without the id reads -1, which never equals a real pid, so that case
            // is also dismissed.
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full width with its height wrapped to the content, and
        // replaces the window background with a transparent one.
        dialog?.window?.also { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    /**
     * Copies every argument into the fields before calling show, since initBinding reads them only
     * once the view exists. Calling show directly leaves the defaults: empty texts, no button
     * labels and no listeners.
     */
    fun showDialog(
        fragmentManager: FragmentManager,
        titleText: String = "",
        descriptionText: String = "",
        primaryButtonText: String? = null,
        secondaryButtonText: String? = null,
        isDialogCancelable: Boolean = true,
        primaryButtonListener: (() -> Unit)? = null,
        secondaryButtonListener: (() -> Unit)? = null,
        onCancelListener: (() -> Unit)? = null,
        dismissOnPrimaryButtonClick: Boolean = true,
        dismissOnSecondaryButtonClick: Boolean = true,
        tag: String = TAG
    ) {
        _titleText = titleText
        _descriptionText = descriptionText
        _primaryButtonText = primaryButtonText
        _secondaryButtonText = secondaryButtonText
        _isDialogCancelable = isDialogCancelable
        _primaryButtonListener = primaryButtonListener
        _secondaryButtonListener = secondaryButtonListener
        _onCancelListener = onCancelListener
        _dismissOnPrimaryButtonClick = dismissOnPrimaryButtonClick
        _dismissOnSecondaryButtonClick = dismissOnSecondaryButtonClick
        show(fragmentManager, tag)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(renderBeforeStartupDialogDismissed = _isStartupDialogError) {
            // Each button click first requests dismissal when its dismiss flag is set, and only
            // then runs its listener. With the flag false the dialog stays open and only the
            // listener runs.
            CustomDialogContent(
                modifier = Modifier.padding(
                    ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
                titleText = _titleText,
                descriptionText = _descriptionText,
                onPrimaryButtonClick = {
                    if (_dismissOnPrimaryButtonClick) dialog?.dismiss()
                    _primaryButtonListener?.invoke()
                },
                primaryButtonText = _primaryButtonText,
                secondaryButtonText = _secondaryButtonText,
                onSecondaryButtonClick = {
                    if (_dismissOnSecondaryButtonClick) dialog?.dismiss()
                    _secondaryButtonListener?.invoke()
                }
            )
        }
        // Applied on each view creation from the field set by showDialog. When it is false, back
        // presses and outside taps do not cancel the dialog, so onCancel and its listener do not
        // run.
        isCancelable = _isDialogCancelable
    }

    /**
     * Runs the cancel listener only on cancellation, such as a back press or an outside tap.
     * Dismissals made by the button handlers do not reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        _onCancelListener?.invoke()
    }

    companion object {
        const val TAG = "CustomDialog"
        private const val KEY_PROCESS_ID = "keyProcessId"
        private const val STARTUP_DIALOG_ERROR = "isStartupDialogError"

        /**
         * Shows a one-button error dialog. A null details object, or a null title or description
         * in it, falls back to the generic string resources. No listener is attached, so the okay
         * button only dismisses the dialog.
         */
        fun showErrorDialog(
            context: Context,
            fragmentManager: FragmentManager,
            dialogDetails: MessageDetails? = null
        ) {
            val dialog = CustomDialogFragment()
            dialog.showDialog(
                fragmentManager,
                titleText = dialogDetails?.title ?: context.getString(R.string.uh_oh),
                descriptionText = dialogDetails?.description ?: context.getString(R.string.generic_error_description),
                primaryButtonText = context.getString(R.string.okay)
            )
        }

        /**
         * This is the only path that sets the startup-error argument read in onCreate. The caller
         * still has to call showDialog to supply the texts and show the dialog.
         */
        fun newInstance(isStartupDialogError: Boolean): CustomDialogFragment {
            return CustomDialogFragment().apply {
                arguments = bundleOf(STARTUP_DIALOG_ERROR to isStartupDialogError)
            }
        }
    }
}

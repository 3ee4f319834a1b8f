/*
 * Shows the rewards onboarding screen as a dialog, placing Compose content into an inflated
 * wrapper layout and sharing a RewardsViewModel scoped to the rewards navigation graph.
 * onSaveInstanceState stores the current process id, and onCreate compares it with the running
 * process, popping the dialog when they differ. The dialog also pops itself when the onboarding
 * content reports an exit.
 */
package com.melvilor.ui.rewards.onboarding

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.compose.runtime.remember
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RewardsOnboardingDialogFragment :
    Hilt_RewardsOnboardingDialogFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to the rewardsGraph back stack entry, so other destinations in that graph get the
     * same instance. That entry must be on the back stack when this is first read.
     */
    private val rewardsViewModel: RewardsViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored in a different process: close the dialog instead of showing stale state
        if (savedInstanceState != null) {
            // A missing key gives -1, which never equals a real pid, so the dialog is then treated
            // as restored in a new process.
            val savedProcessId = savedInstanceState.getInt(KEY_PROCESS_ID, -1)
            val isRestoredInNewProcess = savedProcessId != Process.myPid()
            if (isRestoredInNewProcess) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back, and a recreated process has a different pid, so the comparison
        // there fails.
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) = with(binding) {
        composeView.setThemedContent(AppTheme.DEFAULT) {
            // Remembered per fragment instance, so recomposition keeps the same lambda. The page
            // argument is ignored, and every exit just pops.
            val onDismiss: (OnboardingPageUiModel?) -> Unit =
                remember(this@RewardsOnboardingDialogFragment) {
                    {
                        findNavController().popBackStack()
                    }
                }

            RewardsOnboardingDialog(
                exitOnboardingListener = onDismiss,
                rewardsViewModel = rewardsViewModel,
            )
        }
    }

    companion object {
        private const val KEY_PROCESS_ID = "keyProcessId"
    }
}

/*
 * Hosts the rewards onboarding Compose screen inside a wrapper layout, using a view model shared
 * across the rewards navigation graph. onSaveInstanceState stamps the current process id into the
 * bundle, and onCreate compares it on restore, popping this screen when the ids differ. The
 * screen's exit callback pops the back stack the same way.
 */
package com.melvilor.ui.rewards.onboarding

import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RewardsOnboardingFragment : Hilt_RewardsOnboardingFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to the rewardsGraph back stack entry, so other destinations in that graph share this
     * same instance.
     */
    private val rewardsViewModel by hiltNavGraphViewModels<RewardsViewModel>(R.id.rewardsGraph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leave the screen when it is restored in a new process
        if (savedInstanceState != null &&
            savedInstanceState.getInt(KEY_PROCESS_ID, -1) != Process.myPid()) {
            // A missing key reads as -1, which matches no process id, so a restored bundle without
            // the key also pops the screen.
            findNavController().popBackStack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeViewWrapperBinding.bind(view)
            .also { initBinding(it) }
    }

    private fun initBinding(
        binding: ComposeViewWrapperBinding
    ) {
        binding.apply {
            composeView.setThemedContent(AppTheme.DEFAULT) {
                RewardsOnboardingScreen(exitOnboardingListener = {
                    findNavController().popBackStack()
                }, rewardsViewModel = rewardsViewModel)
            }
        }
    }

    companion object {
        private const val KEY_PROCESS_ID = "keyProcessId"
    }
}

package com.melvilor.ui.rewardsstore.onboarding

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RewardsStoreOnboardingFragment :
    Hilt_RewardsStoreOnboardingFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to the rewardsStoreGraph back stack entry, so every destination in that graph shares
     * this view model while the graph stays on the back stack.
     */
    private val rewardsStoreViewModel: RewardsStoreViewModel by hiltNavGraphViewModels(
        R.id.rewardsStoreGraph
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // We compare the PID of the current process with the one persisted in
        // savedInstanceState to determine whether we are in case of process death or configuration
        // change (rotation for example). In case of configuration change, savedInstanceState's PID
        // will be the PID of our process. But on the other side, if restoration is made after
        // process death, the PID stored in savedInstanceState will differ from our PID
        // and thus we pop the rewards store onboarding screen.
        if (savedInstanceState != null) {
            // A bundle without the key yields -1, which never matches a real PID, so it is treated
            // like process death and the screen is popped.
            if (savedInstanceState.getInt(
                    KEY_PROCESS_ID,
                    -1
                ) != android.os.Process.myPid()
            ) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save so the next onCreate can tell a configuration change from a
        // restore in a new process.
        outState.putInt(KEY_PROCESS_ID, android.os.Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // Passes the graph-scoped view model explicitly instead of relying on the
            // hiltViewModel default.
            RewardsStoreOnboardingScreen(
                exitOnboardingListener = { findNavController().popBackStack() },
                model = rewardsStoreViewModel
            )
        }
    }

    companion object {
        private const val KEY_PROCESS_ID = "keyProcessId"
    }
}

/*
 * Hosts the settings screen by inflating a layout with one Compose view, binding it after view
 * creation and filling it with a themed SettingsScreen. Each callback turns a user action into a
 * navigation call or into showing the onboarding dialog. Most routes go through the safeNavigate
 * helper with actions built by SettingsFragmentDirections.
 */
package com.melvilor.ui.settings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.onboarding.AppOnboardingDialogFragment
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that is already inflated, so nothing is inflated twice, and the
        // binding is not kept after this method returns.
        val binding = ComposeViewWrapperBinding.bind(view)

        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // Each lambda calls findNavController() only when it runs, so it uses the controller that
        // exists at click time rather than the one present during setup.
        binding.composeView.setThemedContent {
            SettingsScreen(
                onBackClick = { findNavController().popBackStack() },
                onRedirectToHomeScreen = { findNavController().navigate(R.id.globalToWelcomeFragmentPopToMainNavGraph) },
                onPersonalInfoItemClick = { findNavController().safeNavigate(SettingsFragmentDirections.toPersonalInfoFragment()) },
                onCardsAndPaymentItemClick = { findNavController().safeNavigate(SettingsFragmentDirections.toPaymentMethodsFragment()) },
                onTransactionHistoryItemClick = { findNavController().safeNavigate(SettingsFragmentDirections.toTransactionHistory()) },
                onFaqsItemClick = { findNavController().safeNavigate(SettingsFragmentDirections.toFAQListFragment()) },
                onAppTutorialItemClick = { showOnboardingDialog() },
                onSignInClick = { findNavController().safeNavigate(SettingsFragmentDirections.toWelcomeFragment()) },
                onVersionClick = { findNavController().safeNavigate(SettingsFragmentDirections.toDebugInfoFragment()) },
                onAttributionsClick = { findNavController().safeNavigate(SettingsFragmentDirections.toAttributionsFragment()) },
            )
        }
    }

    private fun showOnboardingDialog() {
        // Checking for the tag first stops repeated taps from showing a second dialog while one is
        // still attached to the child fragment manager.
        if (childFragmentManager.findFragmentByTag("OnboardingDialogFragment") == null) {
            AppOnboardingDialogFragment
                .newInstance()
                .show(childFragmentManager, "OnboardingDialogFragment")
        }
    }
}

/*
 * Hosts the Compose scan screen in a fragment whose layout wraps a ComposeView, and turns each
 * screen callback into a navigation action. On creation it registers a back handler that pops the
 * back stack, plus two fragment-result listeners that push returned data into the view model: a
 * refresh flag and a custom tip amount. onStart and onStop are forwarded to the view model so its
 * work follows the fragment's visible lifecycle.
 */
package com.melvilor.ui.scan

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ScanFragment : Hilt_ScanFragment(R.layout.compose_view_wrapper) {
    private val scanViewModel: ScanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback only intercepts back presses while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackAction()
        }
        // Registered in onCreate rather than onViewCreated, so the listeners outlive view
        // recreation; a false or absent flag is ignored because getBoolean defaults to false.
        setFragmentResultListener(SCAN_REFRESH_DATA_KEY) { _, bundle ->
            val result = bundle.getBoolean(SCAN_REFRESH_DATA_KEY)
            if (result) scanViewModel.fetchUserScanData()
        }
        // When no SelectionAmount can be read from the bundle, the let block is skipped and the
        // current tip is left unchanged.
        setFragmentResultListener("customTip") { _, bundle ->
            bundle.getParcelableCompat("customTip", SelectionAmount::class.java)?.let {
                scanViewModel.setOrderTip(it)
            }
        }
    }

    fun handleBackAction() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id passed to the constructor instead
        // of inflating a second copy.
        val binding = ComposeViewWrapperBinding.bind(view)

        initBinding(binding)
    }

    override fun onStart() {
        super.onStart()
        scanViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        scanViewModel.onStop()
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // The custom tip route passes the selected percentage onward, and its answer returns
            // through the "customTip" listener registered in onCreate.
            ScanScreen(
                onLinkPaymentClick = {
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toPaymentMethodsFragment()
                    )
                },
                onCustomTipClick = { percentage ->
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toCustomTipFragment(percentage)
                    )
                },
                onFundsCreditClick = {
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toFundsCreditFragment()
                    )
                },
                onRewardDetailsClick = { selectedReward ->
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toRewardDetailsFragment(
                            isChallenge = false,
                            originScreen = AnalyticsScreen.Scan,
                            rewardId = selectedReward
                        )
                    )
                },
                onRedeemSmilesClick = {
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toRewardsGraph()
                    )
                },
                onAddPromoCodeClick = {
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toAddPromoCodeFragment()
                    )
                },
                onGuestSignInClick = {
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toWelcomeFragment()
                    )
                }
            )
        }
    }

    companion object {
        /**
         * The same string serves as both the request key and the bundle key, so senders must put
         * their boolean under this exact name.
         */
        const val SCAN_REFRESH_DATA_KEY = "scanRefreshData"
    }
}

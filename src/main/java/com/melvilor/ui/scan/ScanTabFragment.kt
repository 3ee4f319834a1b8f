/*
 * Hosts one tab of the scan screen by putting Compose content into a wrapper layout and drawing it
 * from a ScanViewModel that is owned by the parent fragment. The companion create stores the
 * ScanTabType in the arguments. The lazy tabType property reads it back once the screen is drawn.
 * The private composable collects the view model's flows and shows the tab only once the state is
 * a Success, and each user action either becomes a navigation call or goes to the view model.
 */
package com.melvilor.ui.scan

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.utils.requireParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ScanTabFragment : Hilt_ScanTabFragment(R.layout.compose_view_wrapper) {
    /**
     * The arguments are read on first use. A fragment built without create makes requireArguments
     * throw.
     */
    private val tabType by lazy { requireArguments().requireParcelableCompat<ScanTabType>(SCAN_TAB_TYPE) }

    // Scoped to the parent fragment so the ScanViewModel is shared with it
    private val viewModel by lazy { ViewModelProvider(requireParentFragment())[ScanViewModel::class.java] }

    /**
     * The layout is already inflated by the constructor's layout id, so the view only needs
     * binding, not inflating.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    /**
     * Each navigation lambda uses actions from ScanFragmentDirections through this fragment's
     * NavController. That controller is the nearest one up the fragment tree, so the parent's
     * graph must define these actions.
     */
    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            ScanTabScreen(
                scanTabType = tabType,
                navigateToManagePayment = {
                    findNavController().safeNavigate(ScanFragmentDirections.toPaymentMethodsFragment())
                },
                navigateToCustomTip = {
                    findNavController().safeNavigate(ScanFragmentDirections.toCustomTipFragment())
                },
                navigateToFundsCredit = {
                    findNavController().safeNavigate(ScanFragmentDirections.toFundsCreditFragment())
                },
                navigateToRewardDetails = { rewardId ->
                    findNavController().safeNavigate(
                        ScanFragmentDirections.toRewardDetailsFragment(
                            isChallenge = false,
                            originScreen = AnalyticsScreen.Scan,
                            rewardId = rewardId
                        )
                    )
                },
                navigateToRewardsStore = {
                    findNavController().safeNavigate(ScanFragmentDirections.toRewardsGraph())
                },
                navigateToAddPromoCode = {
                    findNavController().safeNavigate(ScanFragmentDirections.toAddPromoCodeFragment())
                },
                viewModel = viewModel
            )
        }
    }

    /**
     * The view model is shared, so every tab instance that stops forwards onStop to the same view
     * model.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    companion object {
        /**
         * This key links create and the tabType reader. Changing it in one place alone breaks the
         * lookup.
         */
        private const val SCAN_TAB_TYPE = "scanTabType"

        /**
         * This is the only shown way to build the fragment with its required tab type argument.
         */
        fun create(tabType: ScanTabType): ScanTabFragment {
            return ScanTabFragment().apply {
                arguments = bundleOf(SCAN_TAB_TYPE to tabType)
            }
        }
    }
}

/**
 * The tab content for this fragment: the shared view model's state shown through [ScanTabScreen]
 * once it has loaded.
 */
@Composable
private fun ScanTabScreen(
    scanTabType: ScanTabType,
    navigateToManagePayment: () -> Unit,
    navigateToCustomTip: () -> Unit,
    navigateToFundsCredit: () -> Unit,
    navigateToRewardDetails: (String) -> Unit,
    navigateToRewardsStore: () -> Unit,
    navigateToAddPromoCode: () -> Unit,
    viewModel: ScanViewModel,
) {
    // The three flows are collected only while the lifecycle is at least STARTED. Tip and bitmap
    // are still collected while the state is not Success, but nothing is drawn until it is.
    val uiState by viewModel.scanUiState.collectAsStateWithLifecycle()
    val tip by viewModel.tip.collectAsStateWithLifecycle()
    val qrCodeScanAndPayBitmap by viewModel.qrCodeScanAndPayBitmap.collectAsStateWithLifecycle()
    (uiState as? ScanUiState.Success)?.let { successState ->
        ScanTabScreen(
            appTheme = LocalAppliedAppTheme.current,
            tabType = scanTabType,
            uiSuccessState = successState,
            tip = tip,
            qrCodeScanAndPayBitmap = qrCodeScanAndPayBitmap,
            onLinkPaymentClick = navigateToManagePayment,
            onPresetTipClick = viewModel::setOrderTip,
            onCustomTipClick = { navigateToCustomTip() },
            onFundsCreditClick = navigateToFundsCredit,
            onRewardToggle = viewModel::onRewardToggle,
            onRewardDetailsClick = navigateToRewardDetails,
            onRedeemSmilesClick = navigateToRewardsStore,
            onAddPromoCodeClick = navigateToAddPromoCode,
            onQrCodeClick = {},
        )
    }
}

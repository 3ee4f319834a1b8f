/*
 * Hosts the Compose cart rewards screen inside a fragment and shares a CartViewModel with the
 * other destinations of the cart navigation graph. onCreate registers a listener for fragment
 * results, and a true flag in a result triggers a fresh cart summary fetch. onViewCreated binds
 * the inflated wrapper layout and sets the screen content. The screen's callbacks pop back, open
 * reward details, or show an error dialog and then tell the view model about it.
 */
package com.melvilor.ui.cartrewards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.cart.CartFragmentDirections
import com.melvilor.ui.cart.CartViewModel
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CartRewardsFragment : Hilt_CartRewardsFragment(R.layout.compose_view_wrapper) {
    companion object{
        /**
         * One string serves as both the fragment result request key and the boolean key read
         * inside the result bundle.
         */
        const val CART_REWARDS_REFRESH_DATA_KEY = "cartRewardsRefreshData"
    }
    /**
     * Scoped to the cartGraph back stack entry, so this fragment and the cart screens share one
     * instance. That graph must be on the back stack when the view model is first used.
     */
    private val cartViewModel by hiltNavGraphViewModels<CartViewModel>(R.id.cartGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is inflated from compose_view_wrapper, which the constructor passes in, so bind
        // only wraps the existing view.
        initBinding(ComposeViewWrapperBinding.bind(view))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener exists before a result comes back from a screen
        // pushed on top of this one.
        setFragmentResultListener(CART_REWARDS_REFRESH_DATA_KEY) { _, bundle ->
            val refreshData = bundle.getBoolean(CART_REWARDS_REFRESH_DATA_KEY)

            if (refreshData) {
                cartViewModel.fetchCartSummary()
            }
        }
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        with(binding) {
            composeView.setThemedContent {
                // The screen reads its state from cartViewModel. Its navigation callbacks use this
                // fragment's NavController. The error callback shows the dialog and then calls
                // onErrorDialogDisplayed.
                CartRewardsScreen(
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onRewardDetailsClick = {
                        findNavController().safeNavigate(
                            CartFragmentDirections.toRewardDetailsFragment(
                                isChallenge = false,
                                originScreen = AnalyticsScreen.CartRewards,
                                rewardId = it
                            )
                        )
                    },
                    onDoneClick = {
                        findNavController().popBackStack()
                    },
                    onErrorDialogEvent = {
                        CustomDialogFragment.showErrorDialog(
                            requireContext(),
                            parentFragmentManager,
                            it
                        )
                        cartViewModel.onErrorDialogDisplayed()
                    },
                    cartViewModel = cartViewModel
                )
            }
        }
    }
}

/*
 * Hosts the candy land home Compose screen in a fragment and turns the screen's callbacks into
 * navigation. A result listener registered in onCreate passes refresh requests to the view model.
 * onViewCreated binds the wrapper layout and sets themed Compose content. Its callbacks pop the
 * back stack, navigate through CandyLandHomeFragmentDirections, or open the terms link in a custom
 * tab.
 */
package com.melvilor.ui.candyland

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.candyland.composables.CandyLandHomeScreen
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CandyLandHomeFragment : Hilt_CandyLandHomeFragment(R.layout.compose_view_wrapper) {

    companion object {
        /**
         * Add this key value to the bundle in the setFragmentResult call.
         * When this flag is received with a value of true, data will be refreshed.
         */
        const val CANDY_LAND_HOME_REFRESH_DATA_KEY = "candyLandHomeRefreshData"
    }

    /**
     * Scoped to this fragment by viewModels(), so the refresh listener reaches the same instance
     * across configuration changes.
     */
    private val viewModel: CandyLandHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for a fragment result on the refresh key and refresh data when its flag is set.
        setFragmentResultListener(CANDY_LAND_HOME_REFRESH_DATA_KEY) { _, data ->
            val refreshData = data.getBoolean(CANDY_LAND_HOME_REFRESH_DATA_KEY)
            if (refreshData) {
                viewModel.onRefreshDataRequest()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout passed to the constructor, rather
        // than inflating a new one.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            CandyLandHomeScreen(
                onBackClick = { findNavController().popBackStack() },
                onSpinWheelClick = { numSpins ->
                    findNavController().safeNavigate(
                        CandyLandHomeFragmentDirections.toCandyLandWheelSpinFragment(numSpins)
                    )
                },
                onTermsConditionsClick = { uriText -> requireContext().launchCustomTab(uriText) },
                onGoToMenuClick = {
                    findNavController().safeNavigate(CandyLandHomeFragmentDirections.toOrderFragment())
                },
            )
        }
    }
}

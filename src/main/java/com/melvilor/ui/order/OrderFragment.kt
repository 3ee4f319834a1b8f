/*
 * Shows the ordering screen by mounting the Compose OrderScreen into the wrapper layout and
 * turning its callbacks into navigation to the store list, the cart graph or a category detail.
 * While the view is at least started, the fragment watches the view model's selected-store state.
 * On each success it may redirect to the store list, then asks for menu categories. Every
 * navigation call here goes through safeNavigate.
 */
package com.melvilor.ui.order

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class OrderFragment : Hilt_OrderFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: OrderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the constructor's layout rather than inflating a new
        // one.
        initBinding(ComposeViewWrapperBinding.bind(view))

        // Tied to the view's lifecycle, not the fragment's, so collection ends when the view is
        // destroyed, even if the fragment stays on the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so the handling below runs again for whatever the flow delivers on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectedStoreDataState.collect { dataState ->
                        if (dataState is DataState.Success) {
                            // No store chosen yet: send the user to the store list first
                            if (dataState.data?.storeName.isNullOrEmpty()) {
                                // A null data object, a null name and an empty name all count as
                                // missing, because of the safe call.
                                findNavController().safeNavigate(
                                    OrderFragmentDirections.toLocationsFragment(
                                        shouldShowMenuToastMessage = true,
                                        locationSelectionOrigin = AnalyticsScreen.MenuCategoryList.name
                                    )
                                )
                            }
                            // Runs on every success, including right after the redirect above has
                            // been issued.
                            viewModel.getMenuCategories()
                        }
                    }
                }
            }
        }
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // Each callback looks up the nav controller only when it fires, not when the content is
        // set.
        binding.composeView.setThemedContent {
            // Unlike onBannerClick, onNavigateToLocationScreen opens the store list with the menu
            // message shown.
            OrderScreen(
                onBannerClick = { changed: LocationChanged? ->
                    findNavController().safeNavigate(
                        OrderFragmentDirections.toLocationsFragment(
                            locationChanged = changed,
                            locationSelectionOrigin = AnalyticsScreen.MenuCategoryList.name
                        )
                    )
                },
                onCartClick = {
                    findNavController().safeNavigate(
                        OrderFragmentDirections.toCartGraph()
                    )
                },
                onMenuCategoryDetailSelection = { args: MenuCategoryDetailFetchArgs ->
                    findNavController().safeNavigate(
                        OrderFragmentDirections.toMenuCategoryDetailFragment(args)
                    )
                },
                onNavigateToLocationScreen = { changed: LocationChanged? ->
                    findNavController().safeNavigate(
                        OrderFragmentDirections.toLocationsFragment(
                            shouldShowMenuToastMessage = true,
                            locationChanged = changed,
                            locationSelectionOrigin = AnalyticsScreen.MenuCategoryList.name
                        )
                    )
                }
            )
        }
    }
}

/*
 * Shows the menu category detail Compose screen inside a fragment and turns the screen's callbacks
 * into navigation. The superclass constructor inflates compose_view_wrapper, onViewCreated binds
 * that view, and themed Compose content is set on it. Each callback given to
 * MenuCategoryDetailScreen goes through findNavController to locations, the cart graph, the order
 * screen or product details, or pops the back stack.
 */
package com.melvilor.ui.order.menucategorydetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MenuCategoryDetailFragment : Hilt_MenuCategoryDetailFragment(R.layout.compose_view_wrapper) {

    /**
     * Parsed lazily from the fragment's arguments on first access, which here happens only when a
     * product is selected.
     */
    private val args: MenuCategoryDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the root that was already inflated rather than inflating again, so the view
        // must come from the compose_view_wrapper layout.
        ComposeViewWrapperBinding.bind(view).initBinding()
    }

    private fun ComposeViewWrapperBinding.initBinding() {
        composeView.setThemedContent {
            // The store-state callback ignores its value and opens the order screen. Product
            // selection passes this screen's fromHomeFragment flag on, so product details gets the
            // same origin.
            MenuCategoryDetailScreen(
                onBannerClick = { locationChanged ->
                    findNavController().safeNavigate(
                        MenuCategoryDetailFragmentDirections.toLocationsFragment(
                            locationChanged = locationChanged,
                            locationSelectionOrigin = AnalyticsScreen.MenuCategoryDetail.name
                        )
                    )
                },
                onCartClick = {
                    findNavController().safeNavigate(MenuCategoryDetailFragmentDirections.toCartGraph())
                },
                onBackClick = {
                    findNavController().popBackStack()
                },
                onSelectedStoreStateChange = {
                    findNavController().safeNavigate(MenuCategoryDetailFragmentDirections.toOrderFragment())
                },
                onProductDetailSelection = { fetchArgs ->
                    findNavController().safeNavigate(
                        MenuCategoryDetailFragmentDirections.toProductDetailsFragment(
                            productDetailsFetchArgs = fetchArgs,
                            fromHomeFragment = args.fromHomeFragment
                        )
                    )
                }
            )
        }
    }
}

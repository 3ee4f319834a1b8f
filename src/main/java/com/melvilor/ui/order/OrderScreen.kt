/*
 * Shows the ordering menu: a top bar, a body that switches between a spinner, the category list
 * and a retry error according to the view model's menu state, and a pickup store banner with the
 * cart count. Taps go to OrderViewModel, which exposes one-shot navigation values as flows. Two
 * effects watch those values, call the caller's navigation callbacks, then reset them so a handled
 * event does not fire again. Leaving for the location screen also puts the menu back into loading.
 */
package com.melvilor.ui.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.order.composables.MenuCategoriesList
import com.melvilor.ui.order.composables.PickupStoreBanner
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.models.MenuCategoriesUiState

/**
 * The opt-in is required by the Material 3 top app bar scroll behaviors used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderScreen(
    onBannerClick: (locationChanged: LocationChanged?) -> Unit,
    onCartClick: () -> Unit,
    onMenuCategoryDetailSelection: (menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs) -> Unit,
    onNavigateToLocationScreen: (locationChanged: LocationChanged?) -> Unit,
    modifier: Modifier = Modifier,
    orderViewModel: OrderViewModel = hiltViewModel()
) {
    val state by orderViewModel.menuCategoriesUiState.collectAsStateWithLifecycle()
    // The top bar collapses on scroll only once the menu has loaded; otherwise it stays pinned
    val scrollBehavior = when (state) {
        is MenuCategoriesUiState.Success -> TopAppBarDefaults.enterAlwaysScrollBehavior(
            rememberTopAppBarState()
        )

        else -> TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    }

    val selectedLocationExpansiveBanner by orderViewModel.selectedStoreDataState.collectAsStateWithLifecycle()
    // With null successData, the banner gets a null store name.
    val pickupLocation = selectedLocationExpansiveBanner.successData

    val selectedStoreName = pickupLocation?.storeName
    val items by orderViewModel.cartItems.collectAsStateWithLifecycle()
    // This is a plain call rather than a collected flow, so its text is refreshed only when
    // something else recomposes this function, such as a change in cartItems.
    val cartSizeDisplay = orderViewModel.getCartSizeDisplayString()

    val menuCategoryDetailFetchArgs by orderViewModel.menuCategoryDetailFetchArgs.collectAsStateWithLifecycle()

    // rememberUpdatedState lets the effect call the latest callback without restarting whenever
    // the caller passes a new lambda.
    val currentHandleCategoryClick by rememberUpdatedState(onMenuCategoryDetailSelection)
    // The effect restarts when the args change, and a null value does nothing. The reset after
    // navigating is what lets a later selection of the same category change the key again.
    LaunchedEffect(menuCategoryDetailFetchArgs) {
        menuCategoryDetailFetchArgs?.let { args ->
            currentHandleCategoryClick(args)
            orderViewModel.resetSelectedMenuCategory()
        }
    }

    val shouldNavigateToLocation by orderViewModel.shouldNavigateToLocation.collectAsStateWithLifecycle()
    val currentOnLocationClick by rememberUpdatedState(onNavigateToLocationScreen)
    LaunchedEffect(shouldNavigateToLocation) {
        if (shouldNavigateToLocation) {
            // The location is read at navigation time, not captured earlier.
            currentOnLocationClick(orderViewModel.getLocationChanged())
            orderViewModel.resetShouldNavigateLocation()
            // The menu is shown as loading when the user comes back, rather than showing stale
            // categories.
            orderViewModel.setUiStateToLoading()
        }
    }

    // nestedScroll routes the body's scrolling to the top bar so it can collapse.
    Column(modifier = modifier
        .fillMaxSize()
        .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        ExpansiveTopAppBar(
            title = stringResource(R.string.menu),
            scrollBehavior = scrollBehavior
        )
        // weight(1f) gives the body the space left between the bar and the banner, which keeps the
        // banner at the bottom.
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center) {
            // Binding to s allows smart casts, which the delegated state property does not permit.
            when (val s = state) {
                is MenuCategoriesUiState.Loading -> {
                    ScootersProgressIndicator()
                }

                is MenuCategoriesUiState.Success -> {
                    MenuCategoriesList(
                        menuCategories = s.menusCategories,
                        onCategoryClick = { categoryId ->
                            orderViewModel.setSelectedMenuCategory(categoryId)
                        }
                    )
                }

                is MenuCategoriesUiState.Error -> {
                    // The error content scrolls so it stays usable when the body is short.
                    ScootersError(onButtonClick = {
                        orderViewModel.handleRetryClick()
                    }, modifier = Modifier.verticalScroll(rememberScrollState()))
                }
            }
        }
        // The banner click reads the location only when the banner is tapped.
        PickupStoreBanner(
            storeName = selectedStoreName,
            cartItemCount = items.size,
            cartText = cartSizeDisplay,
            onBannerClick = {
                onBannerClick(
                    orderViewModel.getLocationChanged()
                )
            },
            onCartClick = onCartClick,
            modifier = Modifier
        )
    }

}

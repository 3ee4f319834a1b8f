/*
 * Shows one menu category through a Hilt-provided view model, collecting its category state,
 * selected store state, cart items and pending product selection as lifecycle-aware state. The
 * category state decides the top app bar's scroll behavior, the title and the body: a progress
 * indicator, the item list, or an error with retry. Tapping an item only stores the selection in
 * the view model; a launched effect keyed on that selection passes it to the navigation callback,
 * resets it and refetches details. A bottom banner shows the store name and cart count.
 */
package com.melvilor.ui.order.menucategorydetail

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
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.order.composables.PickupStoreBanner
import com.melvilor.ui.order.menucategorydetail.composables.MenuCategoryDetailList
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailUiState
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuCategoryDetailScreen(
    onBannerClick: (LocationChanged?) -> Unit,
    onCartClick: () -> Unit,
    onBackClick: () -> Unit,
    onSelectedStoreStateChange: () -> Unit,
    onProductDetailSelection: (ProductDetailsFetchArgs) -> Unit,
    modifier: Modifier = Modifier,
    menuCategoryDetailViewModel: MenuCategoryDetailViewModel = hiltViewModel(),
) {
    val menuCategoryDetailUiState by menuCategoryDetailViewModel.menuCategoryDetailUiState.collectAsStateWithLifecycle()
    // Success lets the bar hide and reappear with list scrolling; loading, error and null keep it
    // pinned.
    val scrollBehavior =
        when (menuCategoryDetailUiState) {
            is MenuCategoryDetailUiState.Success -> {
                TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
            }
            else -> {
                TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
            }
        }
    val selectedStoreState by menuCategoryDetailViewModel.selectedStoreState.collectAsStateWithLifecycle()

    // This runs on every recomposition, so the callback is called again each time the screen
    // recomposes while the flag stays true.
    if (selectedStoreState.previouslySelectedLocationHasChanged) onSelectedStoreStateChange()
    val locationChanged = menuCategoryDetailViewModel.getLocationChanged(selectedStoreState.restaurantId)

    val cartItems by menuCategoryDetailViewModel.cartItems.collectAsStateWithLifecycle()
    val storeName = selectedStoreState.storeName
    val cartSizeDisplayString = menuCategoryDetailViewModel.getCartSizeDisplayString()

    // The title stays an empty string until the state is Success.
    val categoryName =
        when (val categories = menuCategoryDetailUiState) {
            is MenuCategoryDetailUiState.Success -> categories.categoryName
            is MenuCategoryDetailUiState.Loading, is MenuCategoryDetailUiState.Error, null -> ""
        }
    // The null initial value makes the effect below start with no selection to forward.
    val productDetailsFetchArgs by menuCategoryDetailViewModel.productDetailsFetchArgs.collectAsStateWithLifecycle(
        null
    )
    // The effect always calls the newest callback without restarting when the caller passes a new
    // lambda.
    val currentOnProductDetailSelection by rememberUpdatedState(onProductDetailSelection)

    // Forwards a pending product selection, clears it and reloads the category
    LaunchedEffect(productDetailsFetchArgs) {
        productDetailsFetchArgs?.let {
            currentOnProductDetailSelection(it)
            menuCategoryDetailViewModel.resetSelectedMenuItem()
        }

        // This runs on the first composition and on every key change, including a change back to
        // null, so details load on entry and again after each selection change.
        menuCategoryDetailViewModel.getCategoryDetails()
    }

    // The nested scroll connection feeds the content's scrolling into the app bar's scroll
    // behavior.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        ExpansiveTopAppBar(
            title = categoryName,
            scrollBehavior = scrollBehavior,
            navigationButtonState =
            AppBarButtonStateDefaults.backButtonState(
                onClick = onBackClick,
                testTag = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier,
            ),
        )

        // The weight gives the body all height left between the bar and the banner, and the
        // centered arrangement places the indicator or error in its middle.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            when (val uiState = menuCategoryDetailUiState) {
                is MenuCategoryDetailUiState.Loading -> ScootersProgressIndicator()

                is MenuCategoryDetailUiState.Success -> {
                    // A click only records the selection; navigation happens later through the
                    // launched effect.
                    MenuCategoryDetailList(
                        uiState.menuItemPreviewList,
                        { menuCategoryDetailViewModel.setSelectedMenuItem(it) })
                }

                is MenuCategoryDetailUiState.Error, null -> {
                    // The error view can scroll inside the weighted area, and its button retries
                    // the same fetch the effect makes.
                    ScootersError(
                        onButtonClick = { menuCategoryDetailViewModel.getCategoryDetails() },
                        modifier =
                        Modifier
                            .verticalScroll(rememberScrollState()),
                    )
                }
            }
        }

        // A banner click passes the location value from this composition, which may be null.
        PickupStoreBanner(
            storeName,
            cartItems.size,
            cartSizeDisplayString,
            { onBannerClick(locationChanged) },
            onCartClick,
            Modifier,
        )
    }
}

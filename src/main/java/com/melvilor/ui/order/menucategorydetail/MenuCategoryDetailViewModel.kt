/*
 * Backs a screen that lists the items of one menu category and tracks the user's store and item
 * selection. The fetch arguments are read once from saved state, and their variant,
 * location-specific or universal, decides both which repository call loads the items and which
 * item id goes into product-detail arguments. getCategoryDetails moves the UI state from null to
 * Loading, reads the current selected location, then ends in Success or Error. Independently, the
 * selected-location stream is mapped into store state that flags a store change, and setting or
 * resetting the selected item drives productDetailsFetchArgs.
 */
package com.melvilor.ui.order.menucategorydetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.CartRepository
import com.melvilor.data.MenuRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.CartItem
import com.melvilor.models.UiErrorType
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailUiState
import com.melvilor.ui.order.menucategorydetail.models.MenuDetailPreviewListItem
import com.melvilor.ui.order.menucategorydetail.models.SelectedStoreUiState
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MenuCategoryDetailViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so every later fetch and every product-detail argument uses the
     * same category id and variant.
     */
    private val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs =
        MenuCategoryDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
            .menuCategoryDetailFetchArgs

    /**
     * Stays null until getCategoryDetails is first called.
     */
    private val _menuCategoryDetailUiState = MutableStateFlow<MenuCategoryDetailUiState?>(null)
    val menuCategoryDetailUiState = _menuCategoryDetailUiState.asStateFlow()

    val cartItems: StateFlow<List<CartItem>> = cartRepository.getLocalCartItems()

    // Store name from the previous emission, used to detect a store change
    private var lastStoreSelectionName: String? = null
    /**
     * The change flag is true only when both the new and previous store names are non-null and
     * differ. For example, "A" then "B" gives true, but null then "B" gives false, and so does the
     * first emission. The previous name lives in a field, so it survives restarts of the shared
     * upstream after the five-second timeout.
     */
    val selectedStoreState: StateFlow<SelectedStoreUiState> = userRepository.getSelectedLocation().map {
        SelectedStoreUiState(
            storeName = it?.storeName,
            restaurantId = it?.restaurantId,
            previouslySelectedLocationHasChanged = it?.storeName != null && lastStoreSelectionName != null && it.storeName != lastStoreSelectionName
        ).also {
            // Runs after the flag is computed, so the comparison always uses the prior emission's
            // name.
            lastStoreSelectionName = it.storeName
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SelectedStoreUiState(null, null, false))

    /**
     * Null means no item is chosen, which makes productDetailsFetchArgs emit null.
     */
    private val selectedMenuItem = MutableStateFlow<MenuDetailPreviewListItem?>(null)

    fun setSelectedMenuItem(menuItem: MenuDetailPreviewListItem) {
        selectedMenuItem.value = menuItem
    }

    fun getLocationChanged(locationId: String?): LocationChanged? {
        // A null id gives no event; any other id is wrapped with the flag set to true.
        return if (locationId != null) LocationChanged(locationId, true) else null
    }

    fun resetSelectedMenuItem() {
        // Clearing the selection makes productDetailsFetchArgs emit null.
        selectedMenuItem.value = null
    }

    fun getCartSizeDisplayString(): String = cartRepository.getCartSizeDisplayString()

    /**
     * The category id always comes from the fetch arguments. A location-specific screen passes the
     * item's id, while a universal one passes its universalId.
     */
    val productDetailsFetchArgs: Flow<ProductDetailsFetchArgs?> = selectedMenuItem.map { selectedMenuItem ->
        if (selectedMenuItem != null) {
            when (menuCategoryDetailFetchArgs) {
                is MenuCategoryDetailFetchArgs.LocationSpecific -> {
                    ProductDetailsFetchArgs.LocationSpecific(
                        categoryId = menuCategoryDetailFetchArgs.categoryId,
                        itemId = selectedMenuItem.id,
                    )
                }
                is MenuCategoryDetailFetchArgs.Universal -> {
                    ProductDetailsFetchArgs.Universal(
                        categoryId = menuCategoryDetailFetchArgs.categoryId,
                        itemId = selectedMenuItem.universalId,
                    )
                }
            }
        } else {
            null
        }
    }

    fun getCategoryDetails() {
        // Set before launching, so the screen shows loading at once rather than after the
        // coroutine starts.
        _menuCategoryDetailUiState.value = MenuCategoryDetailUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Only the first emission is used. A null location, or a flow that completes without
            // emitting, leads to the error branch.
            val selectedLocation = userRepository.getSelectedLocation().firstOrNull()
            when {
                selectedLocation == null -> {
                    Timber.e(IllegalStateException("Menu ID and Restaurant ID must be selected before getting menu"))
                    _menuCategoryDetailUiState.value = MenuCategoryDetailUiState.Error(UiErrorType.UnknownError)
                }
                else -> {
                    // The same restaurant and menu ids are passed either way; only the lookup by
                    // category id versus universal category id differs.
                    val itemsResult = when (menuCategoryDetailFetchArgs) {
                        is MenuCategoryDetailFetchArgs.LocationSpecific -> {
                            menuRepository.getCategoryItems(selectedLocation.restaurantId, selectedLocation.menuId, menuCategoryDetailFetchArgs.categoryId)
                        }
                        is MenuCategoryDetailFetchArgs.Universal -> {
                            menuRepository.getCategoryItemsByUniversalId(selectedLocation.restaurantId, selectedLocation.menuId, menuCategoryDetailFetchArgs.categoryId)
                        }
                    }
                    when (itemsResult) {
                        is NetworkResponse.Success -> {
                            // Taken from the first returned item, so an empty result gives an
                            // empty name and a Success with no items.
                            val categoryName = itemsResult.body.firstOrNull()?.categoryName ?: ""
                            // Sorted ascending by displayOrder before mapping; sortedBy is stable,
                            // so items with equal orders keep their response order.
                            val items = itemsResult.body.sortedBy { it.displayOrder }.map { MenuDetailPreviewListItem.fromMenuItemPreviewDto(it) }
                            _menuCategoryDetailUiState.value = MenuCategoryDetailUiState.Success(
                                categoryName = categoryName,
                                menuItemPreviewList = items.toPersistentList()
                            )
                        }
                        is NetworkResponse.Error -> {
                            Timber.e(itemsResult.error, "GetCategoryItems error")
                            // The network error is logged and then turned into a UI error type for
                            // the Error state.
                            _menuCategoryDetailUiState.value = MenuCategoryDetailUiState.Error(itemsResult.asUiErrorType())
                        }
                    }
                }
            }
        }
    }
}

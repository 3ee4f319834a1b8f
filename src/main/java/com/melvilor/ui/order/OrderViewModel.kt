/*
 * Loads and holds the menu categories for the user's selected location and tracks which category
 * was tapped, whether the UI should send the user to pick a location, and the local cart contents.
 * getMenuCategories publishes Loading, reads the current location once, fetches categories for its
 * restaurant and menu ids, and then publishes either a sorted Success list or Error.
 * setSelectedMenuCategory only acts on a category present in an existing Success state. The
 * navigation flag and the category fetch args stay set until the UI clears them with the matching
 * reset method.
 */
package com.melvilor.ui.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.CartRepository
import com.melvilor.data.MenuRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.CartItem
import com.melvilor.data.models.DataState
import com.melvilor.data.models.SelectedLocation
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.models.MenuCategoriesListItem
import com.melvilor.ui.order.models.MenuCategoriesUiState
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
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
class OrderViewModel
    @Inject
    constructor(
        private val menuRepository: MenuRepository,
        private val userRepository: UserRepository,
        private val idlingResource: ScootersCountingIdlingResource,
        private val analyticsManager: AnalyticsManager,
        private val cartRepository: CartRepository,
    ) : ViewModel() {
        // The state starts as Success with an empty list rather than Loading, so the UI shows no
        // categories until getMenuCategories or setUiStateToLoading changes it.
        private val _menuCategoriesUiState =
            MutableStateFlow<MenuCategoriesUiState>(MenuCategoriesUiState.Success(menusCategories = persistentListOf()))
        val menuCategoriesUiState = _menuCategoriesUiState.asStateFlow()

        // Read only for the analytics fields in setSelectedMenuCategory.
        private val selectedStore: Flow<SelectedLocation?> = userRepository.getSelectedLocation()
        val selectedStoreDataState: StateFlow<DataState<SelectedLocation?>> =
            userRepository.getSelectedLocationDataState()

        // Null means no category is chosen. setSelectedMenuCategory fills it and
        // resetSelectedMenuCategory clears it.
        private val _menuCategoryDetailFetchArgs =
            MutableStateFlow<MenuCategoryDetailFetchArgs?>(null)
        val menuCategoryDetailFetchArgs = _menuCategoryDetailFetchArgs.asStateFlow()

        // With SharingStarted.Eagerly, collection starts when the ViewModel is built and runs for
        // the life of viewModelScope, so .value stays current even with no collectors. It reads
        // null until the location flow first emits.
        val selectedLocationId: StateFlow<String?> =
            userRepository.getSelectedLocation()
                .map { it?.restaurantId }
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // A one-shot flag that stays true until resetShouldNavigateLocation is called.
        private val _shouldNavigateToLocation =
            MutableStateFlow(false)
        val shouldNavigateToLocation = _shouldNavigateToLocation.asStateFlow()

        val cartItems: StateFlow<List<CartItem>> = cartRepository.getLocalCartItems()

        fun handleRetryClick() = getMenuCategories()

        fun getMenuCategories() {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                // Loading is published before the location lookup, so the UI shows progress even
                // when the lookup ends in Error.
                _menuCategoriesUiState.value = MenuCategoriesUiState.Loading

                // firstOrNull takes only the location present now, so a later location change does
                // not refetch by itself. It is null both when the flow emits null and when it
                // completes without emitting.
                val selectedStore =
                    userRepository.getSelectedLocation().firstOrNull()

                // With no location there is no network call. The error is logged and the state
                // becomes Error.
                if (selectedStore == null) {
                    Timber.e(IllegalStateException("Location must be selected before getting menu"))
                    _menuCategoriesUiState.value = MenuCategoriesUiState.Error
                    return@launchUiBusy
                }

                when (
                    val menuResponse =
                        menuRepository.getMenuCategories(
                            selectedStore.restaurantId,
                            selectedStore.menuId,
                        )
                ) {
                    is NetworkResponse.Success -> {
                        // Each DTO becomes a list item in the order the response gives them.
                        val menuCategories =
                            mutableListOf<MenuCategoriesListItem>().apply {
                                menuResponse.body.map { menuCategoryDto ->
                                    add(
                                        MenuCategoriesListItem.fromMenuCategory(menuCategoryDto),
                                    )
                                }
                            }

                        // sortedBy is stable, so items with the same displayOrder keep their
                        // response order. For example, displayOrder values 3, 1, 2 come out as 1,
                        // 2, 3.
                        val sortedMenuCategories = menuCategories.sortedBy { it.displayOrder }
                        _menuCategoriesUiState.value =
                            MenuCategoriesUiState.Success(
                                sortedMenuCategories.toPersistentList(),
                            )
                    }

                    is NetworkResponse.Error -> {
                        // A failed request leaves the state at Error, and handleRetryClick runs
                        // the whole load again.
                        Timber.e(menuResponse.error, "GetMenuCategories error")
                        _menuCategoriesUiState.value = MenuCategoriesUiState.Error
                    }
                }
            }
        }

        fun setUiStateToLoading() {
            _menuCategoriesUiState.value = MenuCategoriesUiState.Loading
        }

        fun setSelectedMenuCategory(categoryId: String) {
            // Nothing is set or tracked unless the state is Success and holds a category with this
            // id. This also covers the Loading and Error states.
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                val menusCategories =
                    (_menuCategoriesUiState.value as? MenuCategoriesUiState.Success)?.menusCategories

                menusCategories?.find { it.id == categoryId }?.let { category ->

                    _menuCategoryDetailFetchArgs.value =
                        MenuCategoryDetailFetchArgs.LocationSpecific(categoryId)

                    // Track menu category tapped
                    val selectedLocation = selectedStore.firstOrNull()
                    // The reported position is 1-based: the category at index 0 is sent as 1.
                    analyticsManager.trackTransaction(
                        action =
                            AnalyticsAction.Transaction.TappedMenuCategory(
                                hostScreen = AnalyticsScreen.MenuCategoryList,
                                productCategoryId = categoryId,
                                productCategory = category.name,
                                productCategoryPosition =
                                    menusCategories.orEmpty().indexOf(category) + 1,
                                hasLocationSelected = selectedLocation != null,
                                restaurantCode = selectedLocation?.restaurantCode,
                                locationAddress1 = selectedLocation?.storeAddressFirst,
                                locationAddress2 = selectedLocation?.storeAddressSecond,
                            ),
                    )
                }

                // This check runs whether or not the category was found. It reads the location
                // again instead of reusing the analytics lookup.
                if (userRepository.getSelectedLocation().firstOrNull() == null) {
                    _shouldNavigateToLocation.value = true
                }
            }
        }

        // Returns null until a location id is known. Otherwise isLocationChanged is always true.
        fun getLocationChanged(): LocationChanged? {
            return selectedLocationId.value?.let {
                LocationChanged(
                    locationId = it,
                    isLocationChanged = true,
                )
            }
        }

        fun resetShouldNavigateLocation() {
            _shouldNavigateToLocation.value = false
        }

        fun resetSelectedMenuCategory() {
            _menuCategoryDetailFetchArgs.value = null
        }

        // The display string comes straight from the cart repository, with no formatting here.
        fun getCartSizeDisplayString(): String = cartRepository.getCartSizeDisplayString()
    }

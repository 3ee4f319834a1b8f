/*
 * Drives a product details screen that either loads a menu item from the menu repository or edits
 * an item already in the cart, and then lets the user change size, quantity and modifications
 * before adding or updating the cart. All screen data lives in one nullable state flow, and each
 * handler only acts when that state is Success, building a new Success with copy. The primary
 * button and back navigation are published as separate action flows. Each action stays set until
 * the view calls the matching Complete method, which resets it to null. Quantity is also written
 * to the SavedStateHandle so that a later fetch can reapply it.
 */
package com.melvilor.ui.order.productdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.analytics.CartProduct
import com.melvilor.data.CartRepository
import com.melvilor.data.MenuRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.CartItem
import com.melvilor.models.UiErrorType
import com.melvilor.ui.order.productdetails.models.ModificationsListState
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.order.productdetails.models.ProductDetailsGoBackAction
import com.melvilor.ui.order.productdetails.models.ProductDetailsPrimaryButtonAction
import com.melvilor.ui.order.productdetails.models.ProductDetailsUiState
import com.melvilor.ui.order.productdetails.models.ProductModificationState
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository
) : ViewModel() {

    /**
     * Collected eagerly with a false default, so until the user flow first emits, a primary button
     * click is treated as signed out and yields the sign-in dialog.
     */
    private val isUserSignedIn = userRepository.user.map { user ->
        user.isSignedIn
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Kept as a flow and read once with firstOrNull inside coroutines. A flow that completes
     * without emitting gives null there.
     */
    private val selectedStore = userRepository.selectedLocation

    /**
     * Null means the screen has not been initialised yet. handleFragmentViewCreation treats null
     * and Error the same way, as states that still need loading.
     */
    private val _productDetailsUiState = MutableStateFlow<ProductDetailsUiState?>(null)
    val productDetailsUiState = _productDetailsUiState.asStateFlow()

    /**
     * Works as a one-shot event holder: the value stays set, and would be seen again by a new
     * collector, until handlePrimaryButtonActionComplete clears it.
     */
    private val _primaryButtonAction =
        MutableStateFlow<ProductDetailsPrimaryButtonAction?>(null)
    val primaryButtonAction = _primaryButtonAction.asStateFlow()

    private val _goBackAction = MutableStateFlow<ProductDetailsGoBackAction?>(null)
    val goBackAction = _goBackAction.asStateFlow()

    // If non-null, we are updating a cart item
    private var initialCartItemToUpdate: CartItem? = null

    /**
     * Stored in a field because getProductDetails reads it later, inside its coroutine, rather
     * than taking it as a parameter.
     */
    private var productDetailsFetchArgs: ProductDetailsFetchArgs? = null

    /**
     * Can be called on every view creation. Success and Loading return early, so recreating the
     * view neither refetches nor discards the user's edits, while null or Error start over.
     */
    fun handleFragmentViewCreation(args: ProductDetailsFragmentArgs) {
        val cartItemId = args.cartItemId
        val currentState = _productDetailsUiState.value
        if (currentState is ProductDetailsUiState.Success || currentState is ProductDetailsUiState.Loading) {
            return
        }

        // When both fetch args and a cart item id are present, the fetch args win and the cart
        // item id is ignored.
        if (args.productDetailsFetchArgs != null) {
            productDetailsFetchArgs = args.productDetailsFetchArgs
            getProductDetails()
            return
        } else if (cartItemId != null) {
            // A synchronous lookup in the cart repository, with no network call. An id that is no
            // longer in the cart ends in an Error state.
            val cartItem = cartRepository.getItemInCart(cartItemId)
            if (cartItem == null) {
                Timber.e(IllegalStateException("Cart item with id $cartItemId not found in local memory"))
                _productDetailsUiState.value =
                    ProductDetailsUiState.Error(UiErrorType.UnknownError)
                return
            }

            val productDetailUiModel = cartItem.productDetailUiModel
            // Keeps the cart item as it was on entry. hasEditedCartItem compares against it, and
            // the primary button uses its id to find the item to replace.
            initialCartItemToUpdate = cartItem
            _productDetailsUiState.value = ProductDetailsUiState.Success(
                menuItem = productDetailUiModel,
                isUpdatingCartItem = true
            )

            // The tracked price is the unit price for the selected size plus the modification
            // total, with quantity sent separately. For example, a size price of 450 with 75 of
            // modifications reports 525 and the current quantity.
            analyticsManager.trackCommerce(
                AnalyticsAction.Commerce.ViewProductDetail(
                    AnalyticsScreen.ProductDetail,
                    CartProduct(
                        productDetailUiModel.universalId,
                        productDetailUiModel.name,
                        productDetailUiModel.currentSizeNoModsUnitPrice + productDetailUiModel.totalPriceModification,
                        productDetailUiModel.quantity,
                        productDetailUiModel.categoryName,
                        productDetailUiModel.categoryId
                    )
                )
            )

            return
        } else {
            Timber.e(IllegalStateException("No Fragment arguments received for ProductDetailsFragment"))
            _productDetailsUiState.value = ProductDetailsUiState.Error(UiErrorType.UnknownError)
            return
        }
    }

    fun handleModificationsButtonClick() {
        val successState = _productDetailsUiState.value
        if (successState !is ProductDetailsUiState.Success) {
            Timber.e(IllegalStateException("Modifications 'More Options' button was clicked without success state"))
            return
        }

        val currentModsState = successState.menuItem.modificationsListState
        if (currentModsState is ModificationsListState.Invisible) {
            return
        }

        // Toggles the list. ShowMore becomes ShowFewer, and any other visible state, which in
        // practice is ShowFewer, goes back to ShowMore capped at MAX_MODIFICATIONS_SHOWN.
        if (currentModsState is ModificationsListState.ShowMore) {
            // When we expand the list show fewer will be displayed
            updateModificationButtonState(ModificationsListState.ShowFewer)
        } else {
            updateModificationButtonState(ModificationsListState.ShowMore(MAX_MODIFICATIONS_SHOWN))
        }
    }

    fun handleSizeChange(newSize: String) {
        val successState = _productDetailsUiState.value as? ProductDetailsUiState.Success
        val menuItem = successState?.menuItem ?: return
        // Marks as selected only the sizes whose name equals newSize. If no name matches, every
        // size ends up unselected and the price below falls back to the current one.
        val updatedSizes = menuItem.sizes.map { productSize ->
            productSize.copy(isSelected = productSize.name == newSize)
        }
        // If more than one size shares the name, find picks the first selected one for the price.
        val newSelectedSize = updatedSizes.find { it.isSelected }

        val updatedMenuItem = menuItem.copy(
            currentSizeNoModsUnitPrice = newSelectedSize?.price ?: menuItem.currentSizeNoModsUnitPrice,
            sizes = updatedSizes
        )
        _productDetailsUiState.value = successState.copy(menuItem = updatedMenuItem)
    }

    fun handleQuantityChange(newQuantity: Int) {
        val successState = _productDetailsUiState.value as? ProductDetailsUiState.Success
        val menuItem = successState?.menuItem ?: return
        // Saved before the UI update so that the quantity survives process recreation. Only
        // getProductDetails reads it back; the cart item path does not.
        savedStateHandle[KEY_QUANTITY] = newQuantity

        val updatedMenuItem = menuItem.copy(
            quantity = newQuantity
        )
        _productDetailsUiState.value = successState.copy(menuItem = updatedMenuItem)
    }

    fun handleModificationChange(updatedModification: ProductModificationUiModel?) {
        val successState = _productDetailsUiState.value
        if (successState is ProductDetailsUiState.Success) {
            // Swaps in the modification whose id matches and keeps the rest. With a null argument
            // nothing is replaced, but the list is still re-sorted by displayOrder.
            val updatedModifications = successState.menuItem
                .modifications
                ?.map { existingMod ->
                    if (updatedModification != null && existingMod.id == updatedModification.id) {
                        // Replace the existing modification with the updated one
                        updatedModification
                    } else {
                        existingMod
                    }
                }
                ?.sortedBy { modWithStateAndSelections -> modWithStateAndSelections.displayOrder }
            _productDetailsUiState.value = successState.copy(
                menuItem = successState.menuItem.copy(modifications = updatedModifications)
            )
        }
    }

    /**
     * Returns true as soon as one modification is in the Modified state. It returns false for a
     * non-Success state or a null modifications list.
     */
    fun hasUserUpdatedModification(): Boolean {
        val successState = _productDetailsUiState.value
        if (
            successState != null &&
            successState is ProductDetailsUiState.Success
        ) {
            successState
                .menuItem
                .modifications?.forEach { modification ->
                    if (modification.modificationState == ProductModificationState.Modified) {
                        return true
                    }
                }
        }
        return false
    }

    // Restores every modification's selection to its default options
    fun resetModifications() {
        val successState = _productDetailsUiState.value as? ProductDetailsUiState.Success
        // Does nothing unless the state is Success, and a null modifications list stays null.
        val menuItem = successState?.menuItem ?: return

        _productDetailsUiState.value = successState.copy(
            menuItem = menuItem.copy(
                modifications = menuItem.modifications?.map {
                    // Only selectedModificationOptionIds are reset here. Other fields of each modification are
                    // copied unchanged.
                    it.copy(selectedModificationOptionIds = it.defaultModificationOptionIds)
                }
            )
        )
    }

    fun handlePrimaryActionButtonClick() {
        val successState = _productDetailsUiState.value
        if (successState !is ProductDetailsUiState.Success) {
            Timber.e(IllegalStateException("Attempted to click primary action button when not in a success state"))
            return
        }

        // The order of the checks matters: sign-in comes first, then missing required
        // modifications, and only then does the cart change. A signed-out user with missing
        // modifications sees the sign-in dialog.
        var nextAction: ProductDetailsPrimaryButtonAction = when {
            !isUserSignedIn.value -> ProductDetailsPrimaryButtonAction.SIGN_IN_TO_ADD_TO_CART_DIALOG
            missingRequiredModifications() -> ProductDetailsPrimaryButtonAction.MISSING_REQUIRED_MODIFICATIONS_DIALOG
            initialCartItemToUpdate != null -> {
                // Re-reads the item from the cart by the stored id. If the id is null or the item
                // is gone, the method returns without setting any action, so no action is emitted.
                val cartItemToUpdate =
                    cartRepository.getItemInCart(initialCartItemToUpdate!!.id ?: return)
                        ?: return
                // Keeps the existing cart id and replaces the contents with the current menu item,
                // so updateItem overwrites the entry instead of adding a second one.
                val updatedCartItem =
                    CartItem(cartItemToUpdate.id, successState.menuItem)
                cartRepository.updateItem(updatedCartItem)

                ProductDetailsPrimaryButtonAction.UPDATED_CART_ITEM
            }
            else -> {
                // The cart is updated synchronously. The analytics call below runs in a launched
                // coroutine, and the action is returned without waiting for it.
                cartRepository.addItemToCart(successState.menuItem)

                viewModelScope.launchUiBusy(
                    idlingResource = idlingResource
                ) {
                    // Analytics for the add is skipped entirely when there is no selected
                    // location, but the item stays in the cart.
                    val selectedLocation = selectedStore.firstOrNull() ?: return@launchUiBusy
                    analyticsManager.trackCommerce(
                        AnalyticsAction.Commerce.AddToCart(
                            hostScreen = AnalyticsScreen.ProductDetail,
                            product = CartProduct(
                                successState.menuItem.universalId,
                                successState.menuItem.name,
                                successState.menuItem.currentSizeNoModsUnitPrice + successState.menuItem.totalPriceModification,
                                successState.menuItem.quantity,
                                successState.menuItem.categoryName,
                                successState.menuItem.categoryId
                            ),
                            productSize = successState.menuItem.sizes.find { it.isSelected }?.name,
                            modificationsApplied = successState.menuItem.modificationsAppliedText,
                            restaurantCode = selectedLocation.restaurantCode,
                            locationName = selectedLocation.storeName
                        )
                    )
                }

                ProductDetailsPrimaryButtonAction.ADDED_ITEM_TO_CART
            }
        }

        // The view reacts to this value and must call handlePrimaryButtonActionComplete
        // afterwards, so that the same action does not fire twice.
        _primaryButtonAction.value = nextAction
    }

    fun handlePrimaryButtonActionComplete() {
        _primaryButtonAction.value = null
    }

    fun handleGoBackAction() {
        // In Loading, Error or uninitialised states there is nothing to lose, so navigation goes
        // back right away.
        val successState =
            _productDetailsUiState.value as? ProductDetailsUiState.Success ?: run {
                _goBackAction.value = ProductDetailsGoBackAction.GO_BACK
                return
            }

        // Adding a new item with any Modified modification gives the add dialog. Editing a cart
        // item whose current model differs from the one it was opened with gives the update
        // dialog. Otherwise the screen goes straight back.
        val nextAction =
            // We want to warn user if they are moving from adding a new item
            // and they made modifications to that item.
            if (
                !successState.isUpdatingCartItem &&
                hasUserUpdatedModification()
            ) {
                ProductDetailsGoBackAction.ADD_TO_CART_ERASE_MODIFICATIONS_DIALOG
            } else if (
                successState.isUpdatingCartItem && hasEditedCartItem()
            ) {
                // This warns the user that moving will lose any updates they made to the cart
                // item they entered the fragment with
                ProductDetailsGoBackAction.UPDATE_CART_ITEM_ERASE_NEW_MODIFICATIONS_DIALOG
            } else {
                ProductDetailsGoBackAction.GO_BACK
            }

        _goBackAction.value = nextAction
    }

    fun handleGoBackActionComplete() {
        _goBackAction.value = null
    }

    /**
     * After the missing-modifications dialog is dismissed, the list is set to ShowFewer, which is
     * the expanded state according to the comment in handleModificationsButtonClick, so every
     * modification is on screen. A list that is Invisible is left alone.
     */
    fun handleMissingRequiredModsDismissClick() {
        val successState = _productDetailsUiState.value
        if (
            successState !is ProductDetailsUiState.Success ||
            successState.menuItem.modificationsListState is ModificationsListState.Invisible
        ) return

        updateModificationButtonState(ModificationsListState.ShowFewer)
    }

    /**
     * This is the shared writer for the list state. It logs and skips when the state is not
     * Success, so callers that already checked the state just pass the new value.
     */
    private fun updateModificationButtonState(newState: ModificationsListState) {
        val successState = _productDetailsUiState.value
        if (successState !is ProductDetailsUiState.Success) {
            Timber.e(IllegalStateException("Attempted to update modifications list state to $newState when not in a success state"))
            return
        }

        _productDetailsUiState.value = successState.copy(
            menuItem = successState.menuItem.copy(
                modificationsListState = newState
            )
        )
    }

    private fun getProductDetails() {
        // Loading is set synchronously before the coroutine starts, so a repeated
        // handleFragmentViewCreation during the fetch hits the early return instead of starting a
        // second request.
        _productDetailsUiState.value = ProductDetailsUiState.Loading
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource
        ) {
            // Both values are required. A missing selected location, or fetch args that were never
            // set, produces an UnknownError state instead of a request.
            val location = selectedStore.firstOrNull()
            val fetchArgs = productDetailsFetchArgs
            if (location == null || fetchArgs == null) {
                Timber.e(IllegalStateException("Can't retrieve product details without menuId, itemId, restaurantId, and categoryId"))
                _productDetailsUiState.value = ProductDetailsUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // Both variants use the restaurant and menu ids of the selected location.
            // LocationSpecific passes its ids as location category and item ids, while Universal
            // passes them as universal ids to a different repository call.
            val response = when (fetchArgs) {
                is ProductDetailsFetchArgs.LocationSpecific -> menuRepository.getItemById(
                    restaurantId = location.restaurantId,
                    menuId = location.menuId,
                    categoryId = fetchArgs.categoryId,
                    itemId = fetchArgs.itemId
                )
                is ProductDetailsFetchArgs.Universal -> menuRepository.getItemByUniversalId(
                    restaurantId = location.restaurantId,
                    menuId = location.menuId,
                    universalCategoryId = fetchArgs.categoryId,
                    universalItemId = fetchArgs.itemId
                )
            }

            when (response) {
                is NetworkResponse.Success -> {
                    // A quantity saved by handleQuantityChange replaces the quantity from the
                    // fetched model. For example, a saved 3 makes a freshly loaded item show 3
                    // instead of its default.
                    val restoredQuantity = savedStateHandle.get<Int>(KEY_QUANTITY)
                    val productDetailItem =
                        ProductDetailUiModel.fromMenuItemDto(response.body).let { model ->
                            if (restoredQuantity != null) model.copy(quantity = restoredQuantity) else model
                        }
                    _productDetailsUiState.value =
                        ProductDetailsUiState.Success(
                            menuItem = productDetailItem,
                            isUpdatingCartItem = false
                        )
                    analyticsManager.trackCommerce(
                        AnalyticsAction.Commerce.ViewProductDetail(
                            AnalyticsScreen.ProductDetail,
                            CartProduct(
                                productDetailItem.universalId,
                                productDetailItem.name,
                                productDetailItem.currentSizeNoModsUnitPrice + productDetailItem.totalPriceModification,
                                productDetailItem.quantity,
                                productDetailItem.categoryName,
                                productDetailItem.categoryId
                            )
                        )
                    )
                }
                is NetworkResponse.Error -> {
                    Timber.e(response.error, "GetItemById error")
                    // The network failure is mapped to a UI error type, so the screen can show
                    // something more specific than the UnknownError used for missing inputs.
                    _productDetailsUiState.value =
                        ProductDetailsUiState.Error(response.asUiErrorType())
                }
            }
        }
    }

    /**
     * Returns true if any modification is still in the Required state. A non-Success state or a
     * null modifications list counts as nothing missing.
     */
    private fun missingRequiredModifications(): Boolean {
        val successState = _productDetailsUiState.value as? ProductDetailsUiState.Success
        val menuItem = successState?.menuItem ?: return false
        return menuItem
            .modifications
            ?.any { modification ->
                modification.modificationState == ProductModificationState.Required
            }
            ?: false
    }

    /**
     * Only meaningful while editing a cart item. With no stored initial item, or no Success state,
     * it reports no edits.
     */
    private fun hasEditedCartItem(): Boolean {
        val initialItem = initialCartItemToUpdate ?: return false
        val currentItem =
            (_productDetailsUiState.value as? ProductDetailsUiState.Success)?.menuItem
                ?: return false

        // The result depends on the equals of the UI model, comparing the model captured on entry
        // with the current one.
        return initialItem.productDetailUiModel != currentItem
    }

    companion object {
        /**
         * This key in the SavedStateHandle is shared by handleQuantityChange, which writes it, and
         * getProductDetails, which reads it.
         */
        private const val KEY_QUANTITY = "quantity"
        /**
         * This is the cap passed to ShowMore when the modifications list is collapsed again from
         * the expanded state.
         */
        const val MAX_MODIFICATIONS_SHOWN = 4
    }
}

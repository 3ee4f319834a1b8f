package com.melvilor.ui.cart

import androidx.compose.runtime.Composable
import com.melvilor.data.models.mocks.selectedLocationMock
import com.melvilor.ui.cart.models.mocks.cartUiModelMock

internal object ComposableSingletonsCartScreen {
	/**
	 * Renders the cart screen from mock cart and location data; every callback is a no-op, so taps
	 * and edits change nothing.
	 */
	internal val lambda: @Composable () -> Unit = { CartScreenContent(
		cartUiModel = cartUiModelMock,
		selectedLocation = selectedLocationMock,
		onChipClick = {},
		onContinueShoppingClick = {},
		onCheckoutClick = {},
		onTogglePickupMode = { _: String, _: Boolean -> },
		onPromoCodeChanged = {},
		onApplyPromoCode = {},
		onQuantityChange = { _: String, _: Int -> },
		onRemoveItem = {},
		onNavigateBack = {},
		onSwitchLocationClick = {},
		onTapLocation = {}) }
}

/*
 * Holds one composable that renders the cart screen content from mock cart and location data, with
 * a no-op handler for each callback it passes.
 */
package com.melvilor.ui.cart

import androidx.compose.runtime.Composable
import com.melvilor.data.models.mocks.selectedLocationMock
import com.melvilor.ui.cart.models.mocks.cartUiModelMock

internal object ComposableSingletonsCartScreen {
	/**
	 * Each handler ignores its arguments, so interactions in this rendering change nothing.
	 */
	internal val lambda: @Composable () -> Unit = { CartScreenContent(
		uiModel = cartUiModelMock,
		selectedLocation = selectedLocationMock,
		onPresetTipClick = {},
		onViewAllRewardsClick = {},
		onContinueToPaymentClick = {},
		onRewardToggle = { _: String, _: Boolean -> },
		onRewardDetailsClick = {},
		onRewardsAppliedClick = {},
		onCartItemQuantityChange = { _: String, _: Int -> },
		onCartItemEditClick = {},
		onCustomTipClick = {},
		onEditLocationClick = {},
		onViewLocationClick = {}) }
}

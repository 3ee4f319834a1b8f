/*
 * Hosts the Compose cart screen inside a fragment and turns its callbacks into navigation, dialogs
 * and view model calls. Results from other screens, a refresh flag and a custom tip, arrive
 * through fragment result listeners registered in onCreate and are forwarded to a CartViewModel
 * scoped to the cart navigation graph. One-shot events from the screen are held back with
 * withStarted until the lifecycle is at least STARTED, and only then is a dialog shown or
 * dismissed. The order processing dialog is kept in a nullable field and can also be found by tag
 * in the child fragment manager. When an order comes back, the dialog closes and navigation to
 * checkout runs from its dismiss callback.
 */
package com.melvilor.ui.cart

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.MessageDetails
import com.melvilor.ui.cart.models.Order
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.OrderProcessingDialog
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Cart screen completely based in Compose, so it uses a wrapper layout, [ComposeViewWrapperBinding].
 */
@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to the R.id.cartGraph back stack entry, so every destination in that graph that asks
     * for it the same way shares this instance while the graph stays on the back stack.
     */
    private val viewModel: CartViewModel by hiltNavGraphViewModels(R.id.cartGraph)

    /**
     * Supplies lessTimeOnScreen, which becomes the processing dialog's minimumTimeOnScreen.
     */
    @Inject
    lateinit var dialogTimes: DialogTimes

    /**
     * Set when the dialog is shown and cleared after each dismiss. It can be null while the dialog
     * still exists, for example after the fragment is recreated, which is why dismissal falls back
     * to a tag lookup.
     */
    private var orderProcessingDialog: OrderProcessingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that results set by other screens are delivered once this
        // fragment is started. A bundle without the key reads as false and does not trigger a
        // refresh.
        setFragmentResultListener(CART_REFRESH_DATA_KEY) { _, bundle ->
            if (bundle.getBoolean(CART_REFRESH_DATA_KEY)) {
                viewModel.fetchCartSummary()
            }
        }
        // The same string serves as the request key and the bundle key. A missing or null
        // SelectionAmount leaves the tip unchanged.
        setFragmentResultListener("customTip") { _, bundle ->
            bundle.getParcelableCompat("customTip", SelectionAmount::class.java)?.let { viewModel.setOrderTip(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor argument, so the existing view is
        // bound rather than inflated again.
        initBinding(ComposeViewWrapperBinding.bind(view))
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) = with(binding) {
        composeView.setThemedContent {
            CartScreen(
                onBackClick = {
                    findNavController().popBackStack()
                },
                onViewLocationClick = { showLockerLocations ->
                    findNavController().safeNavigate(
                        CartFragmentDirections.toLocationsFragment(
                            locationChanged = showLockerLocations,
                            locationSelectionOrigin = AnalyticsScreen.Cart.name,
                        ),
                    )
                },
                onEditLocationClick = {
                    findNavController().safeNavigate(
                        CartFragmentDirections.toLocationsFragment(locationSelectionOrigin = AnalyticsScreen.Cart.name),
                    )
                },
                onViewMenuClick = {
                    findNavController().safeNavigate(CartFragmentDirections.toOrderFragment())
                },
                onViewAllRewardsClick = {
                    findNavController().safeNavigate(CartFragmentDirections.toCartRewardsFragment())
                },
                onRewardDetailsClick = { rewardId ->
                    findNavController().safeNavigate(
                        CartFragmentDirections.toRewardDetailsFragment(
                            isChallenge = false,
                            originScreen = AnalyticsScreen.Cart,
                            rewardId = rewardId,
                        ),
                    )
                },
                onCartItemEditClick = { cartItemId ->
                    findNavController().safeNavigate(
                        CartFragmentDirections.toProductDetailsFragment(cartItemId = cartItemId),
                    )
                },
                onRemoveCartItemConfirmationEvent = { cartItemId ->
                    lifecycleScope.launch {
                        // withStarted suspends until the fragment is at least STARTED, so the
                        // dialog transaction does not run while it is stopped. The same pattern is
                        // used for every dialog event below.
                        lifecycle.withStarted {
                            showRemoveCartItemConfirmationDialog(cartItemId)
                        }
                    }
                },
                onCustomTipClick = { amount ->
                    findNavController().safeNavigate(
                        CartFragmentDirections.toCustomTipFragment(amount),
                    )
                },
                onRewardsAppliedClick = {
                    findNavController().safeNavigate(CartFragmentDirections.toCartRewardsFragment())
                },
                onOrderProcessingStartedEvent = {
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            showOrderProcessingDialog()
                        }
                    }
                },
                onOrderProcessingFinishedEvent = { order ->
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            dismissOrderProcessingDialog(order)
                        }
                    }
                },
                onErrorDialogEvent = { error ->
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            showErrorDialog(error)
                        }
                    }
                },
                cartViewModel = viewModel,
            )
        }
    }

    /**
     * Shows the remove cart item confirmation dialog unless it is already showing.
     */
    @VisibleForTesting
    internal fun showRemoveCartItemConfirmationDialog(cartItemId: String) {
        // Guards against a repeated event stacking a second dialog. The lookup uses
        // parentFragmentManager, the same manager the dialog is shown with, so the tag check
        // matches it.
        if (parentFragmentManager.findFragmentByTag(REMOVE_CART_ITEM_CONFIRMATION_DIALOG_TAG) != null) {
            return
        }
        val title: String = getString(R.string.remove_item_title)
        val description: String = getString(R.string.remove_item_description)
        val cancelText: String = getString(R.string.remove_item_keep_button)
        val confirmText: String = getString(
            R.string.remove_item_remove_button,
        )
        // Keep and back-cancel both refetch the cart summary with a transparent progress
        // indicator. Remove sends quantity 0 with shouldRemoveItem set to true for the captured
        // cartItemId.
        CustomDialogFragment().showDialog(
            fragmentManager = parentFragmentManager,
            titleText = title,
            descriptionText = description,
            secondaryButtonText = cancelText,
            primaryButtonText = confirmText,
            secondaryButtonListener = {
                viewModel.fetchCartSummary(showTransparentProgressIndicator = true)
            },
            primaryButtonListener = {
                viewModel.updateItemQuantity(cartItemId = cartItemId, quantity = 0, shouldRemoveItem = true)
            },
            onCancelListener = {
                viewModel.fetchCartSummary(showTransparentProgressIndicator = true)
            },
            tag = REMOVE_CART_ITEM_CONFIRMATION_DIALOG_TAG,
        )
    }

    /**
     * Shows the order processing dialog unless it is already showing.
     */
    @VisibleForTesting
    internal fun showOrderProcessingDialog() {
        // Read once when the dialog is created. A null pair passes null for both address lines.
        val locationAddresses = viewModel.selectedLocationAddressesPair.value

        // This dialog lives in childFragmentManager, unlike the parent-managed remove and error
        // dialogs. dismissOrderProcessingDialog looks it up in that same manager under the same
        // tag.
        if (childFragmentManager.findFragmentByTag("OrderProcessingDialog") == null) {
            orderProcessingDialog = OrderProcessingDialog.newInstance(
                mainLabel = getString(R.string.loading_payment_ellipsis),
                addressOne = locationAddresses?.first,
                addressTwo = locationAddresses?.second,
                minimumTimeOnScreen = dialogTimes.lessTimeOnScreen,
            )

            orderProcessingDialog?.show(childFragmentManager, "OrderProcessingDialog")
        }
    }

    @VisibleForTesting
    internal fun dismissOrderProcessingDialog(order: Order?) {
        // Recover the dialog from the fragment manager if the reference was lost
        if (orderProcessingDialog == null) {
            // The safe cast returns null when no fragment has the tag or it has another type. In
            // that case both dismiss branches below do nothing.
            orderProcessingDialog =
                childFragmentManager.findFragmentByTag("OrderProcessingDialog") as? OrderProcessingDialog
        }

        // With an order, timedDismiss runs handleOrderCreated as its callback, so navigation to
        // checkout waits for the dialog's own dismissal. A null order closes the dialog at once
        // and does not navigate.
        if (order != null) {
            orderProcessingDialog?.timedDismiss { handleOrderCreated(order) }
        } else {
            orderProcessingDialog?.dismiss()
        }
        // Cleared in both branches, so the next start event always builds a new dialog, still
        // guarded by the tag check.
        orderProcessingDialog = null
    }

    @VisibleForTesting
    internal fun showErrorDialog(messageDetails: MessageDetails?) {
        // The error dialog goes on parentFragmentManager. messageDetails may be null and is passed
        // through unchanged.
        CustomDialogFragment.showErrorDialog(
            context = requireContext(),
            fragmentManager = parentFragmentManager,
            dialogDetails = messageDetails,
        )

        Timber.w("Cart error dialog event - dialog displayed")
        // Runs right after the dialog is requested, telling the view model the error was shown.
        viewModel.onErrorDialogDisplayed()
    }

    private fun handleOrderCreated(order: Order) {
        // Maps the Order's fields onto the checkout arguments. creditCardIds is converted to a
        // typed array for the generated direction.
        findNavController().safeNavigate(
            CartFragmentDirections.toCheckoutFragment(
                orderRequest = order.orderRequest,
                orderSummary = order.orderSummary,
                paymentDetails = order.paymentDetailsDomainData,
                creditCardIds = order.creditCardIds.toTypedArray(),
                isGooglePayAvailable = order.isGooglePayAvailable,
                googlePayPaymentMethod = order.googlePayPaymentMethod,
            ),
        )
        // Called after the navigation request, so the view model can react once checkout has been
        // requested.
        viewModel.handlePostOrderCreatedNavigation()
    }

    companion object {
        /**
         * Shared by the duplicate check and the show call, so both must use this value.
         */
        private const val REMOVE_CART_ITEM_CONFIRMATION_DIALOG_TAG = "removeCartItemConfirmationDialog"
        /**
         * Public so that other screens can post a result under this key with a boolean of the same
         * name, which makes the cart refresh.
         */
        const val CART_REFRESH_DATA_KEY = "cartRefreshData"
    }
}

/*
 * Shows one menu item's detail screen: image, sizes, modifications, quantity stepper and a primary
 * add or save button, all drawn from the ProductDetailsViewModel state. View events, Compose
 * callbacks and the system back press go to the view model as handle calls. The view model answers
 * through three flows that the fragment collects while started: the UI state, a go-back action and
 * a primary-button action. Each action is acted on by navigating or by showing a
 * CustomDialogFragment, and is then acknowledged back to the view model. Modification edits come
 * back from a child ProductModificationFragment as a fragment result.
 */
package com.melvilor.ui.order.productdetails

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.addCallback
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentProductDetailBinding
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.NavigationButton
import com.melvilor.ui.common.composables.TwoTextButtonDefaults
import com.melvilor.ui.common.composables.TwoTextsButton
import com.melvilor.ui.common.composables.ValueStepper
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.order.productdetails.adapters.ItemModificationsAdapter
import com.melvilor.ui.order.productdetails.composables.ProductDetailsImage
import com.melvilor.ui.order.productdetails.composables.SizeSelection
import com.melvilor.ui.order.productdetails.models.ModificationsListState
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.ui.order.productdetails.models.ProductDetailsGoBackAction
import com.melvilor.ui.order.productdetails.models.ProductDetailsPrimaryButtonAction
import com.melvilor.ui.order.productdetails.models.ProductDetailsUiState
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.ui.order.productdetails.modification.ProductModificationFragment
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment screen whose view model is obtained through Hilt, with the view inflated from the
 * product detail layout passed to the base constructor.
 */
@AndroidEntryPoint(Fragment::class)
class ProductDetailsFragment : Hilt_ProductDetailsFragment(R.layout.fragment_product_detail) {

    /**
     * Scoped to this fragment, so the state survives view recreation and is shared by every
     * collector and Compose view below.
     */
    private val detailsViewModel: ProductDetailsViewModel by viewModels()
    /**
     * Navigation arguments, passed whole to the view model on each view creation and read again
     * for the fromHomeFragment flag after an item is added.
     */
    private val args: ProductDetailsFragmentArgs by navArgs()

    /**
     * Assigned in initBinding; updateModifications must only run after that, which holds because
     * it is reached through the state collection started afterwards.
     */
    private lateinit var modificationsAdapter: ItemModificationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with the fragment as lifecycle owner, not the view owner, so it
        // stays in place across view recreation. Results arrive from the modification dialogs
        // shown on childFragmentManager in initBinding.
        childFragmentManager.setFragmentResultListener(
            KEY_MODIFICATION_CHANGE_RESULT,
            this@ProductDetailsFragment
        ) { _, bundle ->
            bundle.getParcelableCompat(
                KEY_UPDATED_MODIFICATION,
                ProductModificationUiModel::class.java,
            )?.let {
                // A result whose bundle lacks a parcelable ProductModificationUiModel under the
                // key is ignored.
                detailsViewModel.handleModificationChange(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including after returning from the back stack; the error
        // layout's retry action calls it again.
        detailsViewModel.handleFragmentViewCreation(args)

        val binding = FragmentProductDetailBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentProductDetailBinding) {
        with(binding) {
            nutritionDetailsText.applyNavigationBarsPadding()

            // Tapping an option opens its modification dialog on the child fragment manager,
            // tagged with the option id, so its result reaches the listener from onCreate.
            modificationsAdapter = ItemModificationsAdapter { clickedOption ->
                ProductModificationFragment.newInstance(clickedOption)
                    .show(childFragmentManager, clickedOption.id)
            }

            modificationsRV.adapter = modificationsAdapter
            // Slows item insertion animations to 500 ms, which shows when the list grows from the
            // more-options button.
            modificationsRV.itemAnimator?.addDuration = MODIFICATIONS_ADAPTER_ANIMATION_TIME

            // Bound to the view lifecycle, so the callback is removed with the view. The back
            // press itself never navigates; the view model decides and replies through
            // goBackAction.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                detailsViewModel.handleGoBackAction()
            }

            moreOptionsButton.setOnClickListener {
                detailsViewModel.handleModificationsButtonClick()
            }

            resetModificationsButton.setOnClickListener {
                detailsViewModel.resetModifications()
            }
            backButton.setThemedContent {
                NavigationButton(
                    icon = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    onClick = detailsViewModel::handleGoBackAction,
                    modifier = Modifier
                        .safeDrawingPaddingTop()
                        .padding(start = 16.dp, top = 12.dp),
                )
            }

            // Collects the state on its own rather than through initFlowCollections, so the button
            // text recomposes whenever the item changes.
            primaryActionButton.setThemedContent {
                val productDetailsUiState by detailsViewModel.productDetailsUiState.collectAsStateWithLifecycle()

                val successUiState = productDetailsUiState as? ProductDetailsUiState.Success
                val menuItemAvailable = successUiState?.menuItem?.isAvailable == true

                // Order matters: an unavailable item shows the unavailable text even while
                // updating a cart item. For example, available and updating gives save changes;
                // available and not updating gives add to order.
                val primaryButtonText = when {
                    !menuItemAvailable -> getString(R.string.item_unavailable)
                    successUiState?.isUpdatingCartItem == true -> getString(R.string.save_changes)
                    else -> getString(R.string.add_to_order)
                }

                TwoTextsButton(
                    onClick = detailsViewModel::handlePrimaryActionButtonClick,
                    primaryText = primaryButtonText,
                    secondaryText = if (menuItemAvailable) {
                        // The subtotal is formatted with the dollar string; the secondary text is
                        // null when the item is unavailable or has no subtotal.
                        successUiState?.menuItem?.subTotal?.let {
                            getString(
                                R.string.dollar_format,
                                it,
                            )
                        }
                    } else {
                        null
                    },
                    modifier = Modifier
                        .navigationBarsPadding()
                        .testTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier),
                    enabled = menuItemAvailable,
                    colors = TwoTextButtonDefaults.buttonColors(
                        containerBrush = SolidColor(ScootersTheme.colorScheme.onSecondaryContainer),
                    ),
                    testTagPrefix = ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON_PREFIX.identifier,
                )
            }

            nutritionDetailsLink.setOnClickListener {
                requireContext().launchCustomTab(NUTRITION_DETAILS_URL)
            }

            valueStepper.setThemedContent {
                val uiState by detailsViewModel.productDetailsUiState.collectAsStateWithLifecycle()
                val uiStateSuccess = uiState as? ProductDetailsUiState.Success
                val successItem = uiStateSuccess?.menuItem

                // Nothing is drawn until the state is Success. The stepper is kept between 1 and
                // 99, and each change goes to the view model rather than being held here.
                successItem?.let {
                    ValueStepper(
                        value = successItem.quantity,
                        minValue = MIN_ITEM_QUANTITY,
                        maxValue = 99,
                        onValueChange = detailsViewModel::handleQuantityChange,
                        testTagPrefix = ComposeTestTags.ProductDetails.QuantitySelector.TEST_TAG_PREFIX.identifier,
                    )
                }
            }
        }
    }

    private fun initFlowCollections(
        binding: FragmentProductDetailBinding,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three child collectors run in parallel, are cancelled when the view drops below
            // STARTED and start again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    detailsViewModel.productDetailsUiState.collect { uiState: ProductDetailsUiState? ->
                        with(binding) {
                            // Exactly one of loading, content and error is visible for a non-null
                            // state; a null state hides all four views, the primary button
                            // included.
                            loadingIndicator.visibility =
                                if (uiState is ProductDetailsUiState.Loading) VISIBLE else GONE

                            mainContainerContent.visibility =
                                if (uiState is ProductDetailsUiState.Success) VISIBLE else GONE

                            includedErrorMessage.root.visibility =
                                if (uiState is ProductDetailsUiState.Error) VISIBLE else GONE

                            primaryActionButton.visibility =
                                if (uiState is ProductDetailsUiState.Success) VISIBLE else GONE
                        }

                        when (uiState) {
                            is ProductDetailsUiState.Error -> {
                                Timber.e("ProductDetailsUiState.Error - embedded error displayed")
                                // The retry action reloads with the same arguments, in the same
                                // way as onViewCreated.
                                binding.includedErrorMessage.configureMessageLayout(
                                    requireContext(),
                                    details = uiState.errorType.errorMessageDetailsOrNull(),
                                ) {
                                    detailsViewModel.handleFragmentViewCreation(args)
                                }
                            }

                            // Loading needs only the visibility changes above; null is a state
                            // with nothing to show.
                            ProductDetailsUiState.Loading, null -> Unit

                            is ProductDetailsUiState.Success -> {
                                // Rebuilds every bound view and Compose content on each Success
                                // emission, so a size, quantity or modification change redraws the
                                // whole section.
                                updateProductInfo(binding, uiState.menuItem)
                            }
                        }
                    }
                }

                launch {
                    // A null action is skipped, so acknowledging an action through the view model
                    // does not trigger a second navigation.
                    detailsViewModel.goBackAction.collect { action ->
                        action ?: return@collect
                        when (action) {
                            ProductDetailsGoBackAction.GO_BACK -> findNavController().popBackStack()

                            // Only the close button gets a listener, and it leaves the screen; no
                            // secondary listener is passed for the keep editing button.
                            ProductDetailsGoBackAction.ADD_TO_CART_ERASE_MODIFICATIONS_DIALOG -> {
                                CustomDialogFragment().showDialog(
                                    fragmentManager = parentFragmentManager,
                                    titleText = getString(R.string.close_this_page),
                                    descriptionText = getString(R.string.close_this_page_description),
                                    secondaryButtonText = getString(R.string.keep_editing),
                                    primaryButtonText = getString(R.string.close),
                                    primaryButtonListener = {
                                        findNavController().popBackStack()
                                    },
                                )
                            }

                            ProductDetailsGoBackAction.UPDATE_CART_ITEM_ERASE_NEW_MODIFICATIONS_DIALOG -> {
                                CustomDialogFragment().showDialog(
                                    fragmentManager = parentFragmentManager,
                                    titleText = getString(R.string.close_this_page),
                                    descriptionText = getString(R.string.close_this_page_description),
                                    secondaryButtonText = getString(R.string.keep_editing),
                                    primaryButtonText = getString(R.string.close),
                                    primaryButtonListener = {
                                        findNavController().popBackStack()
                                    },
                                )
                            }
                        }

                        // Called once the navigation or dialog has been started, not after the
                        // dialog is answered.
                        detailsViewModel.handleGoBackActionComplete()
                    }
                }

                launch {
                    detailsViewModel.primaryButtonAction.collect { action ->
                        action ?: return@collect
                        when (action) {
                            ProductDetailsPrimaryButtonAction.ADDED_ITEM_TO_CART -> {
                                // After an add that was opened from the home screen, the user is
                                // taken on to the order screen; otherwise the screen just closes
                                // back to where it was opened from.
                                if (args.fromHomeFragment) {
                                    findNavController().safeNavigate(
                                        ProductDetailsFragmentDirections.toOrderFragment(),
                                    )
                                } else {
                                    findNavController().popBackStack()
                                }
                            }

                            ProductDetailsPrimaryButtonAction.UPDATED_CART_ITEM -> {
                                if (findNavController().containsBackStackEntry(R.id.cartFragment)) {
                                    // Ask the cart screen on the back stack to refresh its data
                                    setFragmentResult(
                                        "cartRefreshData",
                                        bundleOf("cartRefreshData" to true),
                                    )
                                }
                                // Closes the screen whether or not a cart entry was found on the
                                // back stack.
                                findNavController().popBackStack()
                            }

                            ProductDetailsPrimaryButtonAction.SIGN_IN_TO_ADD_TO_CART_DIALOG -> {
                                // Not cancelable, so the user must pick close or sign-in; sign-in
                                // navigates to the welcome screen without closing this one first.
                                CustomDialogFragment().showDialog(
                                    fragmentManager = parentFragmentManager,
                                    titleText = getString(R.string.sign_in_to_continue),
                                    descriptionText = getString(R.string.signed_in_cart_description),
                                    secondaryButtonText = getString(R.string.close),
                                    primaryButtonText = getString(R.string.go_to_sign_in),
                                    isDialogCancelable = false,
                                    primaryButtonListener = {
                                        findNavController().safeNavigate(
                                            ProductDetailsFragmentDirections.toWelcomeFragment(),
                                        )
                                    },
                                )
                            }

                            // A single okay button; its listener lets the view model react once
                            // the missing required choices are acknowledged.
                            ProductDetailsPrimaryButtonAction.MISSING_REQUIRED_MODIFICATIONS_DIALOG -> {
                                CustomDialogFragment().showDialog(
                                    fragmentManager = parentFragmentManager,
                                    titleText = getString(R.string.required_field_title),
                                    descriptionText = getString(R.string.required_field_description),
                                    secondaryButtonText = getString(R.string.okay),
                                    isDialogCancelable = false,
                                    secondaryButtonListener = {
                                        detailsViewModel.handleMissingRequiredModsDismissClick()
                                    },
                                )
                            }
                        }

                        // Acknowledges the primary action, as for the go-back action above.
                        detailsViewModel.handlePrimaryButtonActionComplete()
                    }
                }
            }
        }
    }

    /**
     * Applies the modification list state to the list and its toggle button; called last from
     * updateProductInfo.
     */
    private fun updateModifications(
        binding: FragmentProductDetailBinding,
        menuItem: ProductDetailUiModel,
    ) {
        with(binding) {
            // Invisible hides the toggle, while ShowMore and ShowFewer both keep it visible and
            // differ only in its label.
            moreOptionsButton.visibility =
                if (menuItem.modificationsListState is ModificationsListState.Invisible) {
                    GONE
                } else {
                    VISIBLE
                }

            // With ShowMore only the first modsToShow entries are shown: for example 8
            // modifications and modsToShow of 3 submit 3 items, and take returns all of them when
            // fewer exist. A null list is submitted as is.
            modificationsAdapter.submitList(
                if (menuItem.modificationsListState is ModificationsListState.ShowMore) {
                    menuItem.modifications
                        ?.take(menuItem.modificationsListState.modsToShow)
                } else {
                    menuItem.modifications
                },
            )

            // ShowFewer means the full list is open, so the label offers to shrink it; any other
            // state offers more.
            moreOptionsButton.text =
                if (menuItem.modificationsListState is ModificationsListState.ShowFewer) {
                    getString(R.string.fewer_options)
                } else {
                    getString(R.string.more_options)
                }
        }
    }

    /**
     * Fills the content area from one Success item; runs on every Success emission.
     */
    private fun updateProductInfo(
        binding: FragmentProductDetailBinding,
        menuItem: ProductDetailUiModel,
    ) {
        with(binding) {
            // Replaces the image composable each time, with a missing URL passed on as an empty
            // string.
            productionDetailImg.setThemedContent {
                ProductDetailsImage(
                    imageUrl = menuItem.imageUrl.orEmpty(),
                )
            }

            // The view model decides whether sizes apply; the composable is still set when the
            // section is hidden.
            sizeComposeView.visibility =
                if (menuItem.shouldShowSizeSection) VISIBLE else GONE
            sizeDivider.visibility = if (menuItem.shouldShowSizeSection) VISIBLE else GONE
            // Size taps go to the view model, which emits a new Success state that redraws this
            // screen.
            binding.sizeComposeView.setThemedContent {
                SizeSelection(
                    options = menuItem.sizes.toPersistentList(),
                    onClick = { selectedSizeId ->
                        detailsViewModel.handleSizeChange(selectedSizeId)
                    },
                    testTagPrefix = ComposeTestTags.ProductDetails.Chip.SIZE_CHIP_PREFIX.identifier,
                )
            }

            // The divider and heading are hidden for both a null and an empty modification list.
            modificationDivider.visibility =
                if (!menuItem.modifications.isNullOrEmpty()) VISIBLE else GONE
            modificationText.visibility =
                if (!menuItem.modifications.isNullOrEmpty()) VISIBLE else GONE

            productDetailName.text = menuItem.name
            productDetailDescriptionText.text = menuItem.description

            // Read directly from the view model rather than from the state, so it reflects edits
            // already applied when this Success state was emitted.
            resetModificationsButton.visibility =
                if (detailsViewModel.hasUserUpdatedModification()) VISIBLE else GONE

            updateModifications(binding, menuItem)
        }
    }

    companion object {
        /**
         * Lower bound of the quantity stepper; the upper bound of 99 is written inline at the
         * stepper.
         */
        private const val MIN_ITEM_QUANTITY = 1
        private const val MODIFICATIONS_ADAPTER_ANIMATION_TIME = 500L

        /**
         * Keys to retrieve modifications passed from ProductModificationFragment.kt
         */
        const val KEY_MODIFICATION_CHANGE_RESULT = "modificationChangeResult"
        /**
         * Bundle key of the ProductModificationUiModel inside that result.
         */
        const val KEY_UPDATED_MODIFICATION = "updatedModification"

        /**
         * Opened in a custom tab from the nutrition details link.
         */
        const val NUTRITION_DETAILS_URL = "https://www.menu-portal.example/menu"
    }
}

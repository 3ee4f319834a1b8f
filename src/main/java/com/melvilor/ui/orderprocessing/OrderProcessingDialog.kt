/*
 * Shows a non-cancelable full-screen loading animation with a label and optional addresses, and
 * can hold itself on screen for a minimum time before closing. Construction arguments come from
 * newInstance and are read lazily. The launch time is set in onCreate and survives recreation
 * through onSaveInstanceState. A coroutine started in onViewCreated sets allowDismiss once the
 * minimum has passed. timedDismiss and that coroutine each check the other's flag, so the dialog
 * closes only when both the request and the elapsed minimum are in place, whichever comes second.
 */
package com.melvilor.ui.orderprocessing

import androidx.fragment.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.databinding.DialogOrderProcessingBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.applySafeDrawingPaddingVertical
import com.melvilor.utils.convertDpToPixels
import com.melvilor.utils.isLocationAddressVisible
import com.melvilor.utils.slideIn
import com.melvilor.utils.slideOut
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog fragment that displays the order processing animation.
 */
@AndroidEntryPoint(DialogFragment::class)
class OrderProcessingDialog : Hilt_OrderProcessingDialog(R.layout.dialog_order_processing) {

    private val mainViewModel: MainViewModel by activityViewModels()

    private val mainLabel by lazy { arguments?.getString(KEY_MAIN_LABEL) }
    private val addressOne by lazy { arguments?.getString(KEY_ADDRESS_ONE) }
    private val addressTwo by lazy { arguments?.getString(KEY_ADDRESS_TWO) }
    /**
     * Bundle.getLong returns 0 for an absent key, so this is null only when there are no arguments
     * at all; newInstance skips the key for a null minimum, which then means a zero wait.
     */
    private val minimumTimeOnScreen by lazy { arguments?.getLong(KEY_MINIMUM_TIME_ON_SCREEN) }
    /**
     * Defaults to true only without arguments; newInstance always stores a value, false unless
     * passed.
     */
    private val isProcessingOrder by lazy { arguments?.getBoolean(KEY_IS_PROCESSING_ORDER) ?: true }

    /**
     * Epoch milliseconds used as the start of the minimum-time window.
     */
    private var dialogLaunchTime: Long = 0L
    /**
     * Set when a dismissal has been requested but may still be waiting for the minimum time.
     */
    private var dismissCalled = false
    private var allowDismiss = false
    /**
     * Index of the text segment (0, 1 or 2) shown last, so each slide runs once per segment change
     * rather than on every animation frame.
     */
    private var currentViewAnimationIndex: Int? = null

    private var dialogDismissedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be read before the dialog window is built, so the style is set here
        // rather than in onViewCreated.
        val themeResId = mainViewModel.appTheme.value.themeResId

        setStyle(
            STYLE_NO_FRAME,
            themeResId
        )
        // Back presses and outside touches cannot close it; only dismiss() through timedDismiss or
        // the timer does.
        isCancelable = false

        // Restoring the saved time keeps the minimum measured from the first launch, not from
        // recreation after rotation.
        dialogLaunchTime =
            savedInstanceState?.getLong(KEY_DIALOG_LAUNCH_TIME) ?: System.currentTimeMillis()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the callback passed to timedDismiss, if any, after the dialog has actually closed.
        dialogDismissedListener?.invoke()
    }

    /**
     * Requests dismissal of the dialog (deferred until dismissal is allowed) and executes
     * [dialogDismissed] once it is dismissed.
     */
    fun timedDismiss(dialogDismissed: (() -> Unit)? = null) {
        // A later call replaces any earlier callback.
        dialogDismissedListener = dialogDismissed
        dismissCalled = true
        if (allowDismiss) {
            // Otherwise the minimum-time coroutine calls dismiss() once it sets allowDismiss.
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DialogOrderProcessingBinding.bind(view)

        initBinding(binding)

        if (minimumTimeOnScreen != null) {
            minimumTimeOnScreen?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The block is cancelled on stop and rerun on each return to STARTED, so the
                    // remaining wait is recomputed from the current time each run.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        val currentTime = System.currentTimeMillis()

                        // Example: launched at 10000 with a 2000 ms minimum, checked at 10500, so
                        // the delay is 1500 ms; checked at 12500, there is no delay.
                        val timeDiff = dialogLaunchTime + it
                        if (currentTime < timeDiff) {
                            // wait for the remaining minimum time on screen
                            delay(timeDiff - currentTime)
                        }

                        allowDismiss = true
                        if (dismissCalled) {
                            dismiss()
                        }
                    }
                }
            }
        } else {
            // With no minimum, a dismissal request closes the dialog at once.
            allowDismiss = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // remember time of dialog launch
        outState.putLong(KEY_DIALOG_LAUNCH_TIME, dialogLaunchTime)
    }

    private fun initBinding(binding: DialogOrderProcessingBinding) {
        binding.root.applySafeDrawingPaddingVertical()

        initAnimation(binding)

        binding.mainLabel.text = mainLabel
        // Addresses show only while an order is processing and only when isLocationAddressVisible
        // accepts both values.
        val isAddressVisible =
            isProcessingOrder && isLocationAddressVisible(addressOne, addressTwo)
        binding.address1.isVisible = isAddressVisible
        binding.address1.text = addressOne
        binding.address2.isVisible = isAddressVisible
        binding.address2.text = addressTwo
    }

    private fun initAnimation(binding: DialogOrderProcessingBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val appTheme = mainViewModel.appTheme.value
                // Throws if the loyalty theming details have not been loaded yet.
                val loyaltyLevel = mainViewModel.loyaltyLevelThemingDetails.value!!.currentLevel

                val lottieResId =
                    getOrderProcessingAnimationResId(appTheme, loyaltyLevel)
                // Converts 320 sp to pixels, then caps it at the screen width minus the horizontal
                // margin on both sides. Example: 960 px on a 720 px wide screen whose margin
                // converts to 48 px gives 720 - 96 = 624 px.
                val sizeInPixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        ANIMATION_LAYOUT_SIZE_SP,
                        resources.displayMetrics
                    )
                        .toInt()
                        .coerceAtMost(
                            resources.displayMetrics.widthPixels -
                                    (convertDpToPixels(
                                        requireContext(),
                                        Dimensions.contentMarginHorizontalDefault.value.toDouble()
                                    ).toInt() * 2)
                        )

                binding.loadingAnimation.updateLayoutParams {
                    width = sizeInPixels
                    height = sizeInPixels
                }
                binding.loadingAnimation.setAnimation(lottieResId)

                if (isProcessingOrder) {
                    // The block reruns on every return to STARTED, so old listeners are cleared to
                    // stop them from piling up.
                    binding.loadingAnimation.removeAllUpdateListeners()
                    initTextAnimationTransitions(binding)
                }
            }
        }
    }

    private fun initTextAnimationTransitions(
        binding: DialogOrderProcessingBinding
    ) {
        val addressesGroup = binding.addressLabelsContainer

        // Splits the animation progress into thirds. Adjacent ranges share their end values, and
        // the when below picks the first match, so a boundary fraction belongs to the earlier
        // segment.
        val startToAddressesRange =
            ANIMATION_START_PERCENTAGE..ANIMATION_ADDRESSES_PERCENTAGE
        val addressesToMadeFreshRange =
            ANIMATION_ADDRESSES_PERCENTAGE..ANIMATION_MADE_FRESH_PERCENTAGE
        val madeFreshToEndRange =
            ANIMATION_MADE_FRESH_PERCENTAGE..ANIMATION_END_PERCENTAGE

        binding.loadingAnimation.addAnimatorUpdateListener { animation ->
            val animFraction = animation.animatedFraction
            when {
                // When the animation loops from near 1 back to 0, the index goes from 2 to 0,
                // bringing the main label back and hiding the made-fresh label.
                startToAddressesRange.contains(animFraction) -> {
                    // The index is not reset when the listener is added again, so a restart within
                    // the same segment does not replay its slide.
                    if (currentViewAnimationIndex != 0) {
                        binding.mainLabel.slideIn()
                        if (binding.madeFreshLabel.isVisible) {
                            binding.madeFreshLabel.slideOut()
                        }

                        currentViewAnimationIndex = 0
                    }
                }
                addressesToMadeFreshRange.contains(animFraction) -> {
                    if (currentViewAnimationIndex != 1) {
                        binding.mainLabel.slideOut()
                        addressesGroup.slideIn()

                        currentViewAnimationIndex = 1
                    }
                }
                madeFreshToEndRange.contains(animFraction) -> {
                    if (currentViewAnimationIndex != 2) {
                        addressesGroup.slideOut()
                        binding.madeFreshLabel.slideIn()

                        currentViewAnimationIndex = 2
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    private fun getOrderProcessingAnimationResId(
        appTheme: AppTheme,
        loyaltyLevel: LoyaltyLevel
    ): Int {
        // This when has no else, so it must list every AppTheme. Every theme currently selects the
        // animation by loyalty level, and a new theme needs a branch here.
        return when (appTheme) {
            AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE,
            AppTheme.GRAMMA_NUTT, AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
            AppTheme.NARWHAL -> {
                getLoadingAnimationResId(loyaltyLevel)
            }
        }
    }

    private fun getLoadingAnimationResId(loyaltyLevel: LoyaltyLevel): Int {
        return when (loyaltyLevel) {
            LoyaltyLevel.BUDDY -> R.raw.loading_animation_buddy
            LoyaltyLevel.BESTIE -> R.raw.loading_animation_bestie
            LoyaltyLevel.RIDE_OR_DIE -> R.raw.loading_animation_ride_or_die
        }
    }

    companion object {
        /**
         * Tag for finding or showing this dialog through a FragmentManager.
         */
        const val ORDER_PROCESSING_DIALOG_TAG = "OrderProcessingDialog"

        private const val KEY_MAIN_LABEL = "mainLabel"
        private const val KEY_ADDRESS_ONE = "addressOne"
        private const val KEY_ADDRESS_TWO = "addressTwo"
        private const val KEY_DIALOG_LAUNCH_TIME = "dialogLaunchTime"
        private const val KEY_MINIMUM_TIME_ON_SCREEN = "minimumTimeOnScreen"
        private const val KEY_IS_PROCESSING_ORDER = "isProcessingOrder"

        /**
         * Side of the square animation view in sp before it is capped to fit the screen width.
         */
        private const val ANIMATION_LAYOUT_SIZE_SP = 320f
        private const val ANIMATION_START_PERCENTAGE = 0f
        private const val ANIMATION_ADDRESSES_PERCENTAGE = 0.3333333f
        private const val ANIMATION_MADE_FRESH_PERCENTAGE = 0.6666666f
        private const val ANIMATION_END_PERCENTAGE = 1f

        fun newInstance(
            mainLabel: String,
            addressOne: String? = null,
            addressTwo: String? = null,
            minimumTimeOnScreen: Long? = null,
            isProcessingOrder: Boolean = false
        ) = OrderProcessingDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_MAIN_LABEL, mainLabel)
                putString(KEY_ADDRESS_ONE, addressOne)
                putString(KEY_ADDRESS_TWO, addressTwo)
                // Leaving the key out for a null minimum makes the read above yield 0, so no wait
                // is imposed.
                minimumTimeOnScreen?.let { putLong(KEY_MINIMUM_TIME_ON_SCREEN, it) }

                putBoolean(KEY_IS_PROCESSING_ORDER, isProcessingOrder)
            }
        }
    }
}

/*
 * Drives the Scan screen by merging the user stream, a raw screen state and the rewards stream
 * into one UI state. A signed-out user sees the guest view; each authenticated user emission
 * starts a full fetch. The fetch loads payment details and then both QR codes in parallel, and
 * builds the Success state only when both images arrive. A refresh loop re-requests both codes ten
 * minutes after the last good load. Tip changes and manual retries go through the same update
 * path, and any failed load shows the error state. The tip lives in SavedStateHandle, and a
 * screen-view analytics event fires when the tab or the payment details change.
 */
package com.melvilor.ui.scan

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.RewardRepository
import com.melvilor.data.ScanRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.media.MediaManager
import com.melvilor.media.buildQrCodeUrl
import com.melvilor.models.SelectedPayment
import com.melvilor.network.models.ScanPreference
import com.melvilor.network.models.toScanTabType
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.RewardsItemUiModel
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.models.QrExpandedUiModel
import com.melvilor.ui.scan.models.ScanAndPayCardDetailsUiModel
import com.melvilor.ui.scan.models.ScanAndPayUiModel
import com.melvilor.ui.scan.models.ScanOnlyUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.launchUiBusy
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * A ViewModel for the Scan screen.
 *
 * This ViewModel keeps the [ScanUiState] up-to-date and responds to the following events:
 * - [onStart]
 * - [onStop]
 * - [fetchUserScanData]
 * - [setOrderTip]
 * - [handleTabSelection]
 * - [onRewardToggle]
 * - [handleErrorRetryClick]
 *
 * See [onStart] and [onStop] for details about QR code auto refresh.
 */
@HiltViewModel
class ScanViewModel @Inject constructor(
    private val userRepository: UserRepository,
    internal val rewardRepository: RewardRepository,
    internal val analyticsManager: AnalyticsManager,
    private val idlingResource: ScootersCountingIdlingResource,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val mediaManager: MediaManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val scanRepository: ScanRepository,
    private val savedStateHandle: SavedStateHandle,
    private val clock: Clock,
) : ViewModel() {
    /**
     * The tip key is public so the SavedStateHandle entry can be read or preset from outside; the
     * two timing constants are used only by the refresh loop and updateQrCodes.
     */
    companion object {
        const val KEY_SCAN_AND_PAY_TIP = "key_scan_and_pay_tip"
        private const val QR_CODE_REFRESH_DELAY_MILLIS = 100L
        /**
         * 10 minutes converts to 600000 ms, which startQrCodeRefreshJob compares with the time
         * since the last successful load.
         */
        private val QR_CODE_REFRESH_INTERVAL_MILLIS =
            TimeUnit.MINUTES.toMillis(10) // ten minutes
    }

    /**
     * Null both before the first user emission and for a signed-out user, so callers cannot tell
     * these two cases apart from this flow alone.
     */
    val userName = userRepository.getUser()
        .map { user -> user.asAuthenticatedUser?.firstName }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Raw state written by the fetch, update and error paths; the public scanUiState adds the
     * guest view and live rewards on top of it.
     */
    private val _scanUiState = MutableStateFlow<ScanUiState>(ScanUiState.Loading)
    /**
     * Stays null until the first successful payment details result and feeds only the analytics
     * combine.
     */
    private val _paymentDetails = MutableStateFlow<PaymentDetailsUiModel?>(value = null)

    /**
     * Null until a preference is stored, or when the stored preference maps to no tab.
     */
    val activeTab = scanRepository.getScanPreference()
        .map { paymentPreference -> paymentPreference?.toScanTabType() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Written only by setOrderTip; fetchAllQrCodes and buildScanSuccessState read its current
     * value when they run.
     */
    val tip: StateFlow<SelectionAmount> = savedStateHandle.getStateFlow(
        key = KEY_SCAN_AND_PAY_TIP,
        initialValue = TipConstants.NO_TIP
    )

    /**
     * Unlike the scan-only code, which lives inside ScanUiState.Success, the scan-and-pay bitmap
     * is held here; it is null while a load, a refresh or an error is in effect.
     */
    private val _qrCodeScanAndPayBitmap = MutableStateFlow<Bitmap?>(value = null)
    val qrCodeScanAndPayBitmap: StateFlow<Bitmap?> = _qrCodeScanAndPayBitmap.asStateFlow()

    /**
     * Read by the legacy QrExpandedFragment; the Compose screen keeps its own expanded flag.
     */
    val expandedQrCodeVisibility = MutableStateFlow(false)

    /**
     * At most one loop is meant to run, so startQrCodeRefreshJob cancels any previous job before
     * it launches a new one.
     */
    private var qrCodeRefreshJob: Job? = null
    /**
     * Instant.MIN makes the elapsed time exceed the interval, so a loop started before any
     * successful load refreshes at once instead of waiting.
     */
    private var lastQrCodeRefreshTime: Instant = Instant.MIN

    /**
     * Starts as Loading; only its successData is read, both here and in onRewardToggle.
     */
    private val rewardsDataState: StateFlow<DataState<List<RewardsItemUiModel>>> =
        RewardsStateFlow(rewardRepository.getRewardsDataState())
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = DataState.Loading
            )

    /**
     * A signed-out user gets the guest view. Rewards come from rewardsDataState and replace those
     * in the Success state.
     */
    val scanUiState = combine(
        userRepository.getUser(),
        _scanUiState,
        rewardsDataState
    ) { user, scanUiState, rewardsData ->
        if (user.asAuthenticatedUser == null) {
            // The guest view wins over any raw state, even a Success left over from a user who has
            // since signed out.
            ScanUiState.GuestView
        } else if (scanUiState is ScanUiState.Success) {
            // Live rewards replace the ones stored at build time, so a reward toggle shows without
            // a new QR fetch; when rewards are not loaded, an empty list is shown.
            scanUiState.copy(rewards = rewardsData.successData ?: listOf())
        } else {
            // Loading and Error pass through unchanged.
            scanUiState
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ScanUiState.Loading
    )

    /**
     * Triggers a scan tab analytics event.
     */
    private val scanTabAnalytics =
        combine(
            activeTab,
            _paymentDetails,
            scanUiState
        ) { activeTab, paymentDetails, scanUiState ->
            if (activeTab != null && paymentDetails != null && scanUiState is ScanUiState.Success) {
                // The pair ignores which Success is current, so a rewards update with the same tab
                // and payment details yields an equal pair that distinctUntilChanged drops, and no
                // duplicate event is sent.
                activeTab to paymentDetails
            } else {
                // The null passes distinctUntilChanged before filterNotNull removes it, so a
                // Success, Loading, Success cycle with the same pair still tracks a second screen
                // view.
                null
            }
        }
            .distinctUntilChanged()
            .filterNotNull()
            .map { (activeTab, paymentDetails) ->
                trackScanTabScreenView(
                    scanPreference = activeTab.toScanPreference(),
                    selectedPaymentMethod = paymentDetails.selectedPaymentMethod,
                    hasPaymentMethod = paymentDetails.hasPaymentMethod
                )
            }

    /**
     * Whether the current user is signed in, or null until known.
     */
    val isUserSignedIn = userRepository.getUser()
        .map { user -> user.asAuthenticatedUser != null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Returns an [StateFlow] with the current [QrExpandedUiModel] for displaying
     * an expanded QR code dialog.
     */
    val qrExpandedUiModel = combine(
        _scanUiState,
        _qrCodeScanAndPayBitmap,
        activeTab
    ) { scanUiState, qrCodeScanAndPayBitmap, activeTab ->
        if (scanUiState is ScanUiState.Success && qrCodeScanAndPayBitmap != null) {
            // This reads the raw state rather than scanUiState, so the guest override does not
            // apply; a null tab falls through to the scan-only branch.
            if (activeTab == ScanTabType.SCAN_AND_PAY) {
                QrExpandedUiModel(
                    qrCodeBitmap = qrCodeScanAndPayBitmap,
                    tabType = ScanTabType.SCAN_AND_PAY
                )
            } else {
                // Even on the scan-only tab a model is produced only while the scan-and-pay bitmap
                // is also present.
                val qrCodeScanOnlyBitmap = scanUiState.scanOnly.qrCodeImageBitmap
                QrExpandedUiModel(
                    qrCodeBitmap = qrCodeScanOnlyBitmap,
                    tabType = ScanTabType.SCAN_ONLY
                )
            }
        } else {
            // Null while either bitmap slot is being reloaded or after an error, which hides the
            // expanded dialog's content.
            null
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * All three collectors run in viewModelScope and are cancelled when the ViewModel is cleared.
     */
    init {
        // Every emission of an authenticated user triggers a full fetch. A signed-out user sees
        // the guest view (see scanUiState).
        viewModelScope.launch {
            // No distinct filter is applied here, so every emission of an authenticated user, even
            // the same one, restarts the whole fetch and resets the state to Loading.
            userRepository.getUser().collect { user ->
                if (user.asAuthenticatedUser != null) {
                    fetchUserScanData()
                }
            }
        }
        viewModelScope.launch {
            // This keeps a subscriber for the ViewModel's whole life, so WhileSubscribed never
            // stops scanUiState and the analytics combine always sees a current value.
            scanUiState.collect { }
        }
        viewModelScope.launch {
            // The analytics flow is cold, and its events are side effects of map, so this
            // collector is what makes any screen view get tracked.
            scanTabAnalytics.collect()
        }
    }

    /**
     * Handles a new payment preference selected by the user.
     */
    fun handleTabSelection(tab: ScanTabType) {
        // Runs in the application scope so the preference write completes even if the screen is
        // closed; the QR codes are not reloaded here, and activeTab picks up the stored change.
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            scanRepository.updateScanPreference(tab.toScanPreference())
        }
    }

    /**
     * Updates the order tip amount.
     */
    fun setOrderTip(orderTip: SelectionAmount) {
        // Choosing the same tip again neither rewrites the handle nor reloads the QR codes.
        if (tip.value != orderTip) {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                // Writing the handle updates tip.value before updateQrCodes runs, so
                // fetchAllQrCodes requests codes for the new amount.
                savedStateHandle[KEY_SCAN_AND_PAY_TIP] = orderTip

                // This does nothing unless the state is Success; otherwise the stored tip applies
                // on the next full fetch.
                updateQrCodes()
            }
        }
    }

    /**
     * Updates the user payment details and fetch a new image bitmap for the selected [tip] amount.
     */
    fun fetchUserScanData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Going to Loading and cancelling the loop first stops a refresh already in progress
            // from writing over the new fetch.
            _scanUiState.value = ScanUiState.Loading
            qrCodeRefreshJob?.cancel()

            // The rewards request runs in its own child coroutine, and the payment details call
            // below does not wait for it.
            launchUiBusy(idlingResource = idlingResource) {
                rewardRepository.getUserRewards()
            }

            // Success moves on to loading the QR codes; Error goes straight to the error state
            // without requesting any codes.
            when (val result = getPaymentDetailsUseCase()) {
                is GetPaymentDetailsUseCaseResult.Success -> {
                    handlePaymentDetailsUpdate(
                        PaymentDetailsUiModel.fromPaymentDetailsDomainData(result.paymentDetails)
                    )
                }

                is GetPaymentDetailsUseCaseResult.Error -> {
                    Timber.e(result.throwable, "Error getting user payment details")
                    _scanUiState.value = ScanUiState.Error
                }
            }
        }
    }

    /**
     * Starts the QR code auto refresh job when the UI is visible to user. The QR code image is
     * refreshed every [QR_CODE_REFRESH_INTERVAL_MILLIS].
     */
    fun onStart() {
        // Only a Success can be refreshed; during Loading the fetch path starts the loop itself
        // when its codes arrive.
        if (_scanUiState.value is ScanUiState.Success) {
            startQrCodeRefreshJob()
        }
    }

    /**
     * Stops the QR code auto refresh job.
     */
    fun onStop() {
        // lastQrCodeRefreshTime is kept, so onStart resumes with the remaining time: stopped 3
        // minutes after a load and restarted at minute 4, the loop waits 6 more minutes; restarted
        // at minute 12, it refreshes at once.
        qrCodeRefreshJob?.cancel()
    }

    /**
     * Handles when the user toggles on/off a reward.
     *
     * @param rewardId The given reward id.
     * @param isChecked True when the user toggles the reward to on.
     */
    fun onRewardToggle(rewardId: String, isChecked: Boolean) {
        // If rewards are not loaded yet, the toggle is ignored.
        rewardsDataState.value.successData?.let { rewards ->
            // Nothing to do for an unknown reward or one that is already in the requested state.
            val reward = rewards.firstOrNull { it.id == rewardId }
            // Because let is inline, this return leaves onRewardToggle itself.
            if (reward == null || reward.isChecked == isChecked) {
                return
            }

            // No local state changes here; any new checked value reaches the UI only through
            // rewardsDataState.
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                rewardRepository.changeRewardStatus(
                    rewardId = rewardId,
                    enabled = isChecked
                )
            }
        }
    }

    /**
     * [ScanUiState.Error] allows the user to "Retry" loading data.
     */
    fun handleErrorRetryClick() {
        // Refetch scan data
        fetchUserScanData()

        // Clear QR code image
        _qrCodeScanAndPayBitmap.value = null
    }

    /**
     * A linked card is reported whenever any payment method is selected, whatever its kind, while
     * the validity flag comes from hasPaymentMethod.
     */
    internal fun trackScanTabScreenView(
        scanPreference: ScanPreference,
        selectedPaymentMethod: SelectedPayment?,
        hasPaymentMethod: Boolean
    ) {
        analyticsManager.trackScreenView(
            AnalyticsAction.ScreenView.Scan(
                scanPreference = scanPreference,
                userHasCreditCardLinked = selectedPaymentMethod != null,
                userHasValidPaymentMethod = hasPaymentMethod
            )
        )
    }

    /**
     * As a when expression with no else branch, it must cover every ScanTabType value.
     */
    internal fun ScanTabType.toScanPreference(): ScanPreference = when (this) {
        ScanTabType.SCAN_AND_PAY -> ScanPreference.SCAN_AND_PAY
        ScanTabType.SCAN_ONLY -> ScanPreference.SCAN_ONLY
    }

    /**
     * Payment details are stored before the QR request, so analytics has them even if the codes
     * fail to load.
     */
    private suspend fun handlePaymentDetailsUpdate(
        paymentDetails: PaymentDetailsUiModel
    ) {
        _paymentDetails.value = paymentDetails
        val newQrCodeImages = fetchAllQrCodes()

        if (newQrCodeImages != null) {
            _qrCodeScanAndPayBitmap.value = newQrCodeImages.scanAndPay
            val qrCodeScanOnlyBitmap = newQrCodeImages.scanOnly
            // The loop is started before Success is set, which works because its first pass waits
            // almost the full interval after the time just recorded.
            onQrCodeLoadSuccess()
            _scanUiState.value = buildScanSuccessState(paymentDetails, qrCodeScanOnlyBitmap)
        } else {
            // Clearing the bitmap hides any code from a previous load before the error state is
            // shown.
            _qrCodeScanAndPayBitmap.value = null
            onQrCodeLoadError()
        }
    }

    /**
     * Gets the image result from the given [scid] and [tip].
     */
    internal suspend fun getQrCodeImageBitmap(
        scid: String,
        tip: SelectionAmount,
        scanPreference: ScanPreference
    ): Result<Bitmap> {
        // The second argument is passed as false on every call from this class.
        val qrCodeUrl = buildQrCodeUrl(scid = scid, tip = tip, scanPreference = scanPreference)
        return mediaManager.loadScootersBackendImageBitmap(qrCodeUrl, false)
    }

    private fun onQrCodeLoadError() {
        Timber.e("Error loading QR code")
        // After an error the loop is gone, and onStart will not restart it because the state is no
        // longer Success; only a retry or a new user emission reloads.
        qrCodeRefreshJob?.cancel()
        _scanUiState.value = ScanUiState.Error
    }

    private fun onQrCodeLoadSuccess() {
        // The time is taken at each successful load, so the refresh interval counts from the
        // latest good load, whoever triggered it.
        lastQrCodeRefreshTime = clock.instant()
        startQrCodeRefreshJob()
    }

    private fun startQrCodeRefreshJob() {
        // This may cancel the job that is calling it: when a loop pass succeeds, that loop stops
        // at its next isActive check and the new job takes over.
        qrCodeRefreshJob?.cancel()
        qrCodeRefreshJob = viewModelScope.launch {
            while (isActive) {
                // For example, a load 4 minutes ago gives 240000 ms, so the delay is 600000 minus
                // 240000, which is 360000 ms.
                val timeSinceLastRefresh = Duration.between(lastQrCodeRefreshTime, clock.instant())
                if (timeSinceLastRefresh < Duration.ofMillis(QR_CODE_REFRESH_INTERVAL_MILLIS)) {
                    // The delay is reached only when the elapsed time is below the interval, so it
                    // is always positive.
                    delay(QR_CODE_REFRESH_INTERVAL_MILLIS - timeSinceLastRefresh.toMillis())
                }
                // When the update succeeds it replaces this job, and when it fails it cancels it,
                // so either way this loop ends after the call.
                updateQrCodes()
            }
        }
    }

    /**
     * Fetches all QR codes for the user.
     */
    internal suspend fun fetchAllQrCodes(): QrCodeImages? {
        // first takes a snapshot of the current user; later user changes do not affect this
        // request.
        val user = userRepository.getUser().first()
        val scid = user.asAuthenticatedUser?.scid
        if (scid != null) {
            // The two requests run in parallel within this scope, and the function returns only
            // after both have finished.
            return coroutineScope {
                val scanAndPayDeferred = async {
                    getQrCodeImageBitmap(scid, tip.value, ScanPreference.SCAN_AND_PAY)
                }
                val scanOnlyDeferred = async {
                    getQrCodeImageBitmap(scid, tip.value, ScanPreference.SCAN_ONLY)
                }
                // getOrNull turns a failed Result into null, so a failure shows up here as a
                // missing image and not as an exception.
                val scanAndPay = scanAndPayDeferred.await().getOrNull()
                val scanOnly = scanOnlyDeferred.await().getOrNull()

                // Ensure both images were successfully fetched
                if (scanAndPay != null && scanOnly != null) {
                    // Both images are needed; if one fails, the other is discarded so the two tabs
                    // never show codes from different loads.
                    QrCodeImages(
                        scanAndPay = scanAndPay,
                        scanOnly = scanOnly
                    )
                } else {
                    null
                }
            }
        } else {
            // A missing scid is logged and not thrown; callers treat the null return as a QR load
            // error.
            Timber.e(IllegalStateException("SCID is null, cannot associate payment information with user"))
            return null
        }
    }

    /**
     * Updates a QR code for a new tip value or payment preference changes.
     */
    private suspend fun updateQrCodes() {
        // Only a Success can be updated; any other state makes this call return without a request.
        val currentState = _scanUiState.value as? ScanUiState.Success ?: return
        // The QR codes are blanked while the request is in progress. If the request fails, they
        // stay blank and the error state is shown.
        _qrCodeScanAndPayBitmap.value = null
        // Both bitmaps are cleared, the scan-and-pay one first, so the UI can show its placeholder
        // while the request runs.
        _scanUiState.value = currentState.copy(
            scanOnly = currentState.scanOnly.copy(
                qrCodeImageBitmap = null
            )
        )

        // The fetch and the minimum delay run at the same time: a 30 ms fetch still takes 100 ms,
        // while a 400 ms fetch takes 400 ms.
        val newQrCodeImages = coroutineScope {
            val updateInProgressDeferred = async {
                fetchAllQrCodes()
            }
            // Runs alongside the request so the update takes at least
            // QR_CODE_REFRESH_DELAY_MILLIS.
            val waitForMinimumAnimationDone = async {
                delay(QR_CODE_REFRESH_DELAY_MILLIS)
            }
            awaitAll(updateInProgressDeferred, waitForMinimumAnimationDone)

            // The deferred has already completed, so this await only reads its result.
            updateInProgressDeferred.await()
        }

        if (newQrCodeImages != null) {
            _qrCodeScanAndPayBitmap.value = newQrCodeImages.scanAndPay
            // The state is rebuilt from the snapshot taken before the request, so only the
            // scan-only bitmap differs from it.
            _scanUiState.value = currentState.copy(
                scanOnly = currentState.scanOnly.copy(
                    qrCodeImageBitmap = newQrCodeImages.scanOnly
                )
            )
            // This records the load time and restarts the loop for the next interval.
            onQrCodeLoadSuccess()
        } else {
            onQrCodeLoadError()
        }
    }

    private fun buildScanSuccessState(
        paymentDetails: PaymentDetailsUiModel,
        scanOnlyQrCodeImage: Bitmap
    ): ScanUiState {
        // Scan-and-pay details exist only when the user has a payment method; otherwise only the
        // scan-only section is built.
        val scanAndPayDetails = if (paymentDetails.hasPaymentMethod) {
            val selectedTip = tip.value
            // hasDefaultCard depends on whether a method is selected, which is a different check
            // from the hasPaymentMethod test above.
            val hasPaymentMethod = paymentDetails.selectedPaymentMethod != null
            // The auto-reload icon needs both a selected method and preload, while the card
            // details below show preload for a saved card alone.
            val isPreloadActive =
                paymentDetails.selectedPaymentMethod != null && paymentDetails.preload
            // The balance is converted from cents to dollars and then formatted for display.
            val formattedBalance = paymentDetails.availableBalance
                .centsToDollars()
                .dollarsUiFormat()

            // Only a saved credit card with card details produces card details; any other
            // selection leaves them null.
            val cardDetails = when (val selectedPayment = paymentDetails.selectedPaymentMethod) {
                is SelectedPayment.SavedCreditCard -> {
                    selectedPayment.cardDetails?.let { card ->
                        ScanAndPayCardDetailsUiModel(
                            cardDescription = "${card.type.displayName} ${card.lastFour}",
                            cardType = card.type.displayName,
                            cardDigits = card.lastFour,
                            autoReloadActive = paymentDetails.preload
                        )
                    }
                }
                else -> null
            }

            ScanAndPayUiModel(
                tip = selectedTip,
                hasDefaultCard = hasPaymentMethod,
                cardDetails = cardDetails,
                showAutoReloadIcon = isPreloadActive,
                availableBalance = formattedBalance
            )
        } else {
            null
        }

        val scanOnlyDetails = ScanOnlyUiModel(qrCodeImageBitmap = scanOnlyQrCodeImage)

        // These rewards serve only until the scanUiState combine replaces them with its latest
        // rewards value.
        return ScanUiState.Success(
            scanAndPay = scanAndPayDetails,
            scanOnly = scanOnlyDetails,
            rewards = rewardsDataState.value.successData ?: listOf()
        )
    }

    /**
     * Represents the QR code images for both [ScanPreference.SCAN_AND_PAY] and [ScanPreference.SCAN_ONLY] preferences.
     * Contains the bitmap images for both payment scanning methods.
     *
     * @property scanAndPay The QR code image for scan and pay functionality
     * @property scanOnly The QR code image for scan only functionality
     */
    internal data class QrCodeImages(
        val scanAndPay: Bitmap,
        val scanOnly: Bitmap,
    )
}

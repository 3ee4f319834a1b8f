/*
 * Drives the rewards screen: it binds the already inflated layout, forwards reward card toggles to
 * OriginalRewardsViewModel, and, while the view is at least STARTED, collects that view model's
 * uiState to switch section visibility and fill the loyalty header. The collector tells Loading,
 * Error, Guest and Success apart, and a Success state carries either an Available loyalty summary
 * or Unavailable, plus the reward list. initBinding must run before initFlowCollection, because
 * the collector's Success path submits to the adapter that initBinding creates. All screen changes
 * go through findNavController().safeNavigate with this fragment's direction objects.
 */
package com.melvilor.ui.rewardsoriginal

import androidx.fragment.app.Fragment
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentRewardsOriginalBinding
import com.melvilor.models.UiErrorType
import com.melvilor.ui.common.composables.RewardsUnavailable
import com.melvilor.ui.common.views.setupErrorLayout
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.payment.models.RewardsItemUiModel
import com.melvilor.ui.rewardsoriginal.composables.MyRewardsRowActionItems
import com.melvilor.ui.rewardsoriginal.composables.RewardsHeaderBackground
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltyAvailabilityState
import com.melvilor.ui.rewardsoriginal.models.OriginalRewardsUiState
import com.melvilor.utils.appendSpace
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through Hilt_OriginalRewardsFragment, and the layout id is passed up
 * to that base class, so the view passed to onViewCreated is already inflated from
 * fragment_rewards_original.
 */
@AndroidEntryPoint(Fragment::class)
class OriginalRewardsFragment :
    Hilt_OriginalRewardsFragment(R.layout.fragment_rewards_original) {

    /**
     * Shared with the host activity rather than tied to this fragment; only its appTheme flow is
     * read here, for the header background.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped source of uiState and contactUsEmail, and the receiver of card toggles and
     * error retries.
     */
    internal val originalRewardsViewModel: OriginalRewardsViewModel by viewModels()

    /**
     * Assigned in initBinding and used by updateLoyaltySummary; reading it before initBinding runs
     * throws UninitializedPropertyAccessException. A new adapter is created each time the view is
     * created.
     */
    private lateinit var originalRewardCardsAdapter: OriginalRewardCardsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the inflated view instead of inflating again; the binding is passed down rather
        // than stored in a field.
        val binding = FragmentRewardsOriginalBinding.bind(view)

        initBinding(binding)
        initFlowCollection(binding)
    }

    private fun initBinding(binding: FragmentRewardsOriginalBinding) {
        with(binding) {
            topBar.applySafeDrawingPaddingTop()

            // The header background collects the theme and the whole uiState itself, so it
            // recomposes on either change independently of the view-based collector below.
            rewardsStateHeader.headerBackgroundComposeView.setThemedContent {
                val theme by mainViewModel.appTheme.collectAsStateWithLifecycle()
                val uiState by originalRewardsViewModel.uiState.collectAsStateWithLifecycle()

                RewardsHeaderBackground(
                    appTheme = theme,
                    rewardsUiState = uiState,
                    modifier = Modifier.fillMaxSize()
                )
            }

            fundsAndCreditContainer.goToFundsCreditButton.setOnClickListener {
                findNavController().safeNavigate(
                    OriginalRewardsFragmentDirections.toFundsCreditFragment()
                )
            }
            guestStateContainer.signInButton.setOnClickListener {
                findNavController().safeNavigate(
                    OriginalRewardsFragmentDirections.toWelcomeFragment()
                )
            }

            // The adapter reports each card toggle with its reward id and checked flag, and the
            // view model decides what follows; the card list itself is supplied later by
            // updateLoyaltySummary.
            originalRewardCardsAdapter =
                OriginalRewardCardsAdapter(object : OriginalRewardCardsAdapter.Callbacks {
                    override fun onRewardFundToggle(rewardId: String, isChecked: Boolean) {
                        originalRewardsViewModel.handleRewardToggle(rewardId, isChecked)
                    }
                })

            rewardsListRCView.adapter = originalRewardCardsAdapter

            // The email is read as Compose state, so the unavailable message recomposes whenever
            // contactUsEmail emits.
            rewardsNotAvailableContainer.setThemedContent {
                RewardsUnavailable(originalRewardsViewModel.contactUsEmail.collectAsStateWithLifecycle().value)
            }

            myRewardsContainer.missingSmilesComposeView.setThemedContent {
                MyRewardsRowActionItems(
                    onMissingSmilesClick = {
                        findNavController().safeNavigate(
                            OriginalRewardsFragmentDirections.toMissingSmilesFragment()
                        )
                    },
                    onPromoCodeClick = {
                        findNavController().safeNavigate(
                            OriginalRewardsFragmentDirections.toAddPromoCodeFragment()
                        )
                    }
                )
            }
        }
    }

    private fun initFlowCollection(binding: FragmentRewardsOriginalBinding) {
        // Collection runs only while the view lifecycle is at least STARTED; it is cancelled on
        // stop and restarted on start. Because uiState is collected without an initial value, it
        // is a StateFlow, so each restart receives the latest state straight away.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    with(binding) {
                        // Every emission recomputes the visibility of every section, so no earlier
                        // state can leave a section showing. For example, Guest shows only
                        // scrollContainer, guestStateContainer and howSmilesWorkContainer.
                        originalRewardsViewModel.uiState.collect { uiStateData ->
                            loadingIndicator.visibility =
                                if (uiStateData is OriginalRewardsUiState.Loading) View.VISIBLE else View.GONE
                            // Stays visible for Error and Guest as well, so only Loading hides the
                            // scrolling content.
                            scrollContainer.visibility =
                                if (uiStateData !is OriginalRewardsUiState.Loading) View.VISIBLE else View.GONE

                            // Show header only when SMILES rewards are available
                            rewardsStateHeader.root.visibility =
                                if ((uiStateData is OriginalRewardsUiState.Success)
                                    && uiStateData.originalLoyaltyAvailabilityState is OriginalLoyaltyAvailabilityState.Available
                                ) View.VISIBLE else View.GONE

                            // Shown instead of the header when the user has a Success state but
                            // loyalty is Unavailable.
                            rewardsNotAvailableContainer.visibility =
                                if ((uiStateData is OriginalRewardsUiState.Success)
                                    && uiStateData.originalLoyaltyAvailabilityState is OriginalLoyaltyAvailabilityState.Unavailable
                                ) View.VISIBLE else View.GONE

                            guestStateContainer.root.visibility =
                                if (uiStateData is OriginalRewardsUiState.Guest) View.VISIBLE else View.GONE

                            fundsAndCreditContainer.root.visibility =
                                if (uiStateData is OriginalRewardsUiState.Success) View.VISIBLE else View.GONE

                            myRewardsContainer.root.visibility =
                                if (uiStateData is OriginalRewardsUiState.Success) View.VISIBLE else View.GONE

                            includedErrorMessage.root.isVisible =
                                uiStateData is OriginalRewardsUiState.Error

                            // The list and emptyRewardsText are mutually exclusive within Success,
                            // and both are hidden in every other state.
                            rewardsListRCView.visibility =
                                if ((uiStateData is OriginalRewardsUiState.Success)
                                    && uiStateData.rewardsList.isNotEmpty()
                                ) View.VISIBLE else View.GONE

                            emptyRewardsText.visibility =
                                if ((uiStateData is OriginalRewardsUiState.Success)
                                    && uiStateData.rewardsList.isEmpty()
                                ) View.VISIBLE else View.GONE

                            // Show for authenticated users (Success state) and for guests
                            howSmilesWorkContainer.root.visibility = when (uiStateData) {
                                is OriginalRewardsUiState.Success -> View.VISIBLE
                                is OriginalRewardsUiState.Guest -> View.VISIBLE
                                else -> View.GONE
                            }

                            rewardsDetailsContainer.visibility =
                                if (uiStateData is OriginalRewardsUiState.Success) View.VISIBLE else View.GONE

                            // Runs on every Success emission, so the header text is refreshed and
                            // both header animations replay from their start values each time.
                            if (uiStateData is OriginalRewardsUiState.Success) {
                                updateLoyaltySummary(
                                    binding = binding,
                                    originalLoyaltyAvailabilityState = uiStateData.originalLoyaltyAvailabilityState,
                                    rewardsList = uiStateData.rewardsList
                                )
                            }

                            (uiStateData as? OriginalRewardsUiState.Error)?.let {
                                // Only RequestError carries message details; every other error
                                // type passes null to setupErrorLayout.
                                val errorDetails =
                                    (it.errorType as? UiErrorType.RequestError)?.messageDetails
                                // Called again on each Error emission; the retry callback asks the
                                // view model to fetch again, and the resulting states flow back
                                // through this same collector.
                                includedErrorMessage.setupErrorLayout(
                                    requireContext(),
                                    errorDetails
                                ) {
                                    originalRewardsViewModel.fetchData()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the card list and, for Available loyalty, the tier, progress, next reward and current
     * smiles parts of the header from the summary model.
     */
    internal fun updateLoyaltySummary(
        binding: FragmentRewardsOriginalBinding,
        originalLoyaltyAvailabilityState: OriginalLoyaltyAvailabilityState,
        rewardsList: List<RewardsItemUiModel>
    ) {
        // Submitted before the branch, so Unavailable still shows the reward cards even though the
        // header is left untouched.
        originalRewardCardsAdapter.submitList(rewardsList)

        when (originalLoyaltyAvailabilityState) {
            is OriginalLoyaltyAvailabilityState.Available -> {
                with(binding) {
                    val originalLoyaltySummaryUiModel =
                        originalLoyaltyAvailabilityState.originalLoyaltySummaryUiModel
                    with(rewardsStateHeader) {
                        with(rewardsTierStatusContainer) {
                            // The listener is replaced on every call and captures the current
                            // summary model, which becomes the argument of the details navigation.
                            detailsAndBenefitsText.setOnClickListener {
                                findNavController().safeNavigate(
                                    OriginalRewardsFragmentDirections.toRewardsDetailsFragment(
                                        originalLoyaltySummaryUiModel
                                    )
                                )
                            }
                            tierStatusText.text = originalLoyaltySummaryUiModel.currentTierName
                            progressSpendSmiles.text =
                                originalLoyaltySummaryUiModel.progressToNextTier.toString()
                            requiredSpendSmiles.text = getString(
                                R.string.smiles_for_next_tier_format,
                                originalLoyaltySummaryUiModel.requiredSmilesToNextTier
                            )
                            // The bar is scaled to the tier requirement, not to 100: with
                            // requiredSmilesToNextTier 150 and progressToNextTier 50, one third of
                            // the bar is filled.
                            progressBar.max =
                                originalLoyaltySummaryUiModel.requiredSmilesToNextTier
                            progressBar.progress =
                                originalLoyaltySummaryUiModel.progressToNextTier

                            // With a next tier, the missing count is set in the semi-bold typeface
                            // and followed by the plural text chosen by that count; for example,
                            // 20 missing smiles picks the plural form for 20. Without a next tier,
                            // two fixed strings are combined instead.
                            smilesToNextTierDescription.text =
                                if (originalLoyaltySummaryUiModel.nextTierName != null) {
                                    buildSpannableString(
                                        originalLoyaltySummaryUiModel.missingSmilesToNextTier.toString(),
                                        resources.getQuantityString(
                                            R.plurals.smiles_to_format,
                                            originalLoyaltySummaryUiModel.missingSmilesToNextTier,
                                            originalLoyaltySummaryUiModel.nextTierName
                                        )
                                    )
                                } else {
                                    buildSpannableString(
                                        getString(R.string.keep_earning),
                                        getString(R.string.smiles_for_more_rewards)
                                    )
                                }

                            // The decorative stars appear only when no next tier exists.
                            leftStars.isVisible =
                                originalLoyaltySummaryUiModel.nextTierName == null
                            rightStars.isVisible =
                                originalLoyaltySummaryUiModel.nextTierName == null
                        }

                        // A null smilesToNextReward hides the line; otherwise the same number
                        // picks the plural form and fills it, e.g. 3 gives the plural form for 3
                        // with 3 inserted.
                        originalLoyaltySummaryUiModel.smilesToNextReward?.let { nextReward ->
                            rewardsToNextDrink.isVisible = true
                            rewardsToNextDrink.text =
                                resources.getQuantityString(
                                    R.plurals.loyalty_next_free_drinks_smiles_format,
                                    nextReward,
                                    nextReward
                                )
                        } ?: run {
                            rewardsToNextDrink.isVisible = false
                        }

                        // The circle animates from 0 to smilesUntilRewardAsPercent, so the value
                        // is expected as a percentage on the circle's progress scale.
                        animatePointsProgressCircle(
                            binding,
                            originalLoyaltySummaryUiModel.smilesUntilRewardAsPercent
                        )
                        animateSmilesCounter(binding)

                        with(currentRewardSmiles) {
                            smilesAmount.text =
                                originalLoyaltySummaryUiModel.currentSmilesForReward.toString()
                            smilesLabel.text = resources.getQuantityText(
                                R.plurals.smiles,
                                originalLoyaltySummaryUiModel.currentSmilesForReward
                            )
                            // The stars group is hidden only when the current smiles count is 0.
                            smilesStarsGroup.isVisible =
                                originalLoyaltySummaryUiModel.currentSmilesForReward != 0
                            // The count and its plural label are read out as one description, e.g.
                            // 5 becomes "5 " followed by the plural text for 5.
                            smilesGroup.contentDescription =
                                "${originalLoyaltySummaryUiModel.currentSmilesForReward} " +
                                        resources.getQuantityText(
                                            R.plurals.smiles,
                                            originalLoyaltySummaryUiModel.currentSmilesForReward
                                        )
                        }
                    }
                }
            }

            OriginalLoyaltyAvailabilityState.Unavailable -> {
                // Nothing here to fill for Unavailable; the collector has already hidden the
                // header and shown rewardsNotAvailableContainer.
                return
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun buildSpannableString(boldText: String, normalText: String): SpannableStringBuilder {
        // A semi-bold font resource is wrapped with Typeface.NORMAL so the weight comes from the
        // font file itself.
        val typeface = Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.figtree_semi_bold_family),
            Typeface.NORMAL
        )
        // TypefaceSpan(Typeface) exists only from API 28, so older devices get the same text
        // without the semi-bold span.
        val spannableString: SpannableStringBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableStringBuilder().apply {
                val customTypefaceSpan = TypefaceSpan(typeface)
                val start = length
                append(boldText)
                // The span covers exactly the boldText range, from the length before appending to
                // the length after; for boldText "20" appended to an empty builder, that is 0 to
                // 2, and the space and normalText remain unstyled.
                setSpan(customTypefaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.appendSpace()
        } else {
            SpannableStringBuilder().append(boldText).appendSpace()
        }

        return spannableString.append(normalText)
    }

    private fun animatePointsProgressCircle(
        binding: FragmentRewardsOriginalBinding,
        percent: Int
    ) {
        // ObjectAnimator sets the "progress" property on rewardsCircle through its setter.
        // AnticipateOvershootInterpolator first moves slightly back past the start and then
        // overshoots the target before settling, so intermediate values can fall outside
        // 0..percent.
        ObjectAnimator.ofInt(binding.rewardsStateHeader.rewardsCircle, "progress", 0, percent).apply {
            duration = ANIMATION_DURATION
            interpolator = AnticipateOvershootInterpolator()
            start()
        }
    }

    private fun animateSmilesCounter(binding: FragmentRewardsOriginalBinding) {
        // The smiles container grows from 66% to full size on both axes around its own centre
        // (pivot 0.5 of its width and height), over the same duration and with the same
        // interpolator as the circle.
        val anim: Animation = ScaleAnimation(
            STARTING_SMILES_SCALE,
            1f,
            STARTING_SMILES_SCALE,
            1f,
            Animation.RELATIVE_TO_SELF,
            SMILES_PIVOT,
            Animation.RELATIVE_TO_SELF,
            SMILES_PIVOT
        ).apply {
            duration = ANIMATION_DURATION
            interpolator = AnticipateOvershootInterpolator()
        }

        binding.rewardsStateHeader.currentRewardSmiles.currentRewardSmilesContainer.startAnimation(
            anim
        )
    }

    companion object {
        /**
         * Both header animations last 1000 ms; the pivot and starting scale apply only to the
         * smiles counter.
         */
        private const val ANIMATION_DURATION = 1000L
        private const val SMILES_PIVOT = 0.5f
        private const val STARTING_SMILES_SCALE = 0.66f
    }
}

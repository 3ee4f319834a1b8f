/*
 * Shows the loyalty levels and their benefits as two linked horizontal pagers: a strip of level
 * images on top and a page of details for each level below. LevelsBenefitsScreen turns the view
 * model's data state into a loading indicator, an error with retry, or
 * LevelsBenefitsScreenContent. The content owns both pager states, starts them on the theme's
 * current level, and keeps them in step by copying the position of whichever pager leads onto the
 * other. TabPager scales, fades and shifts each image from the current page offset. ContentPager
 * lays out the title, description, benefit cards, footnote, terms and close button for one level.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.TextButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.screenWidthDp
import com.melvilor.ui.rewards.composables.LevelBenefitCard
import com.melvilor.ui.rewards.levelsbenefits.LevelsBenefitsViewModel
import com.melvilor.ui.rewards.levelsbenefits.models.LevelUiModel
import com.melvilor.utils.addModifierIf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Reads the view model's state and shows the top app bar above one of three bodies chosen by that
 * state. Both the app bar's back button and the content's close button call onBackClick.
 */
@Composable
fun LevelsBenefitsScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LevelsBenefitsViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates are not gathered while the screen is below the
    // started state and resume after it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = stringResource(R.string.benefits)
        )
        // The state is copied to a local so the smart cast to Success or Error holds inside each
        // branch. An error shows a retry that calls fetchData on the view model. A success hands
        // the levels over as a persistent list, because LevelsBenefitsScreenContent takes an
        // ImmutableList.
        when (val s = state) {
            is DataState.Loading -> ScootersProgressIndicator()
            is DataState.Success -> LevelsBenefitsScreenContent(
                levels = s.data.toPersistentList(),
                onCloseClick = onBackClick
            )

            is DataState.Error -> ScootersError(onButtonClick = viewModel::fetchData)
        }
    }
}

/**
 * Holds the two pager states and all the navigation between them. The tab pager and the content
 * pager share one page count, one page per level, in list order.
 */
@Composable
internal fun LevelsBenefitsScreenContent(
    levels: ImmutableList<LevelUiModel>,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The ordinal of the theme's current level is used as a page index, so the level list has to
    // follow the same order as that enum; with levels in that order, a user at the third level
    // opens on page 2 in both pagers.
    val selectedLevelIndex = ScootersTheme.loyaltyLevelThemingDetails.currentLevel.ordinal

    // Define page count once
    val pageCount = levels.size

    // Both states start on the same page, so nothing needs syncing at first; the page count lambda
    // returns the size read on this composition.
    val tabPagerState = rememberPagerState(
        initialPage = selectedLevelIndex,
        pageCount = { pageCount },
    )

    val contentPagerState = rememberPagerState(
        initialPage = selectedLevelIndex,
        pageCount = { pageCount },
    )

    // The pager being scrolled (or the tab pager, when their pages differ) leads, the other follows
    val pagerStateComparison = remember {
        // derivedStateOf notifies readers only when the chosen pair changes, not on every frame of
        // a scroll, so the effect below restarts only when the leader changes.
        derivedStateOf {
            when {
                tabPagerState.isScrollInProgress -> tabPagerState to contentPagerState
                contentPagerState.isScrollInProgress -> contentPagerState to tabPagerState
                // With neither pager moving but their pages apart, the tab pager's position wins
                // and the content pager is snapped to it; once the pages match, the pair falls
                // back to null.
                tabPagerState.currentPage != contentPagerState.currentPage -> tabPagerState to contentPagerState
                else -> null
            }
        }
    }

    // Keyed on the leader and follower pair: a new pair cancels the old collection and starts a
    // new one, and a null pair ends the effect with nothing collected.
    LaunchedEffect(pagerStateComparison.value) {
        val (triggered, follower) = pagerStateComparison.value ?: return@LaunchedEffect
        // Each change in the leader's offset fraction moves the follower to the leader's current
        // page at that same fraction. Both pagers therefore sit at the same point mid-swipe
        // instead of meeting only after the swipe settles.
        snapshotFlow { triggered.currentPageOffsetFraction }
            .collect { offsetFraction ->
                follower.scrollToPage(triggered.currentPage, offsetFraction)
            }
    }

    val coroutineScope = rememberCoroutineScope()
    // The arrow buttons are 48 dp wide and inset 12 dp from the edge, so the header text gets 48 +
    // 12 + 16 = 76 dp of side padding and stays clear of them.
    val navigatorButtonSize = 48.dp
    val navigatorSpace = 12.dp
    val contentHorizontalPadding = navigatorButtonSize + navigatorSpace + 16.dp

    // The whole content scrolls vertically as one column, so a long benefit list scrolls the tab
    // strip out of view along with the header.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                top = 24.dp,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault
            )
            .testTag("levelsBenefitsContentRoot"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each pager turns off touch scrolling while the other one is scrolling, so a drag on one
        // cannot fight the follower updates coming from the other.
        TabPager(
            levels = levels,
            state = tabPagerState,
            userScrollEnabled = !contentPagerState.isScrollInProgress,
            modifier = Modifier.testTag("levelsBenefitsTabPager")
        )

        Spacer(Modifier.height(12.dp + 6.dp))

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            // ContentPager and the arrow buttons share a Box, so the buttons float over the top of
            // the content page next to the level title.
            ContentPager(
                levels = levels,
                state = contentPagerState,
                userScrollEnabled = !tabPagerState.isScrollInProgress,
                headerPaddingHorizontal = contentHorizontalPadding,
                onCloseClick = onCloseClick,
                modifier = Modifier.testTag("levelsBenefitsContentPager")
            )

            // The previous arrow is drawn only when a page exists to the left, so on page 0 it is
            // not composed at all.
            if (tabPagerState.currentPage - 1 >= 0) {
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // Only the tab pager is animated. While it animates it counts as
                            // scrolling, so the sync effect makes it the leader and the content
                            // pager follows frame by frame.
                            tabPagerState.animateScrollToPage(tabPagerState.currentPage - 1)
                        }
                    },
                    modifier = Modifier
                        .padding(start = navigatorSpace, top = 24.dp)
                        .size(navigatorButtonSize)
                        .align(alignment = Alignment.TopStart)
                        .testTag("levelsBenefitsPreviousButton"),
                    shape = CircleShape,
                    containerColor = ScootersTheme.colorScheme.surface
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = stringResource(R.string.previous),
                        tint = ScootersTheme.colorScheme.onBackground,
                        modifier = Modifier.size(34.dp),
                    )
                }
            }

            // The next arrow is hidden on the last page; with 4 levels it shows on pages 0 to 2.
            if (tabPagerState.currentPage + 1 < tabPagerState.pageCount) {
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            tabPagerState.animateScrollToPage(tabPagerState.currentPage + 1)
                        }
                    },
                    modifier = Modifier
                        .padding(end = navigatorSpace, top = 24.dp)
                        .size(navigatorButtonSize)
                        .align(alignment = Alignment.TopEnd)
                        .testTag("levelsBenefitsNextButton"),
                    shape = CircleShape,
                    containerColor = ScootersTheme.colorScheme.surface
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = stringResource(R.string.next),
                        tint = ScootersTheme.colorScheme.onBackground,
                        modifier = Modifier.size(34.dp),
                    )
                }
            }
        }
    }
}

/**
 * Draws the level images as a carousel: the current image is full size, and its neighbours are
 * smaller, faded and pulled in behind it. Every visual value comes from the pager's current page
 * and offset fraction, so the carousel changes smoothly during a drag.
 */
@Composable
@Suppress("LongMethod")
private fun TabPager(
    levels: ImmutableList<LevelUiModel>,
    state: PagerState,
    userScrollEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    val tabPadding: Dp = 64.dp

    // The pager is made 64 dp wider than the screen on each side so neighbouring tabs reach the
    // edges; requiredWidth lets it exceed the width its parent allows.
    val itemWidth = screenWidthDp + tabPadding * 2
    // Tab size is about a third of the screen, capped at 140 dp. On a 360 dp screen 0.34 × 360 =
    // 122.4 dp is used; from about 412 dp wide, the cap applies.
    val itemSize = minOf(0.34f * screenWidthDp, 140.dp)

    // Padding that leaves exactly one tab width in the middle. On a 360 dp screen it is (360 −
    // 122.4) / 2 + 64 = 182.8 dp each side, and 488 − 2 × 182.8 = 122.4 dp, so each page is one
    // tab wide and centred.
    val startPadding = ((screenWidthDp - itemSize) / 2) + tabPadding

    val nearNeighbourScaleFactor = 0.71f

    // Equals 1 − 0.58 × |offset|: full size at rest and 0.71 at half a page, where the current
    // page changes. The shrinking tab therefore meets the neighbour scale without a jump.
    val currentItemScaleFactor = (nearNeighbourScaleFactor - 1) * 2f * abs(state.currentPageOffsetFraction) + 1

    // Drops from 1 at rest to 0.5 at half a page, matching the alpha of the other tabs at the
    // moment of the switch.
    val currentAlphaFactor = 1.0f - abs(state.currentPageOffsetFraction)

    // Near neighbours shift by 10% of the tab size at rest, which is 12.24 dp for a 122.4 dp tab.
    // The factor N − 2N × |offset| reaches 0 at half a page, so every offset is zero when the
    // current page changes.
    val nearNeighbourObscurity = 0.1f * itemSize
    val nearNeighbourObscurityFactor =
        nearNeighbourObscurity - 2 * nearNeighbourObscurity * abs(state.currentPageOffsetFraction)

    // Each tab further out adds 24% of the tab size, which is 29.376 dp for a 122.4 dp tab. It
    // shrinks to 0 at half a page in the same way.
    val farNeighbourObscurity = 0.24f * itemSize
    val farNeighbourObscurityFactor =
        farNeighbourObscurity - 2 * farNeighbourObscurity * abs(state.currentPageOffsetFraction)

    val otherAlphaFactor = 0.5f

    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val selectLabel = stringResource(R.string.select)

    // The side padding keeps one tab width centred, while neighbouring pages are drawn in the
    // padding on both sides.
    HorizontalPager(
        state = state,
        modifier = modifier
            .requiredWidth(itemWidth)
            .height(itemSize)
            .clearAndSetSemantics { },
        contentPadding = PaddingValues(horizontal = startPadding),
        userScrollEnabled = userScrollEnabled,
    ) { page ->
        val levelData = levels[page]
        val tabImageUrl = levelData.imageUrl
        // The same drawable serves as the placeholder while the image loads and as the fallback
        // when loading fails.
        val imagePlaceholder = painterResource(R.drawable.levels_benefits_tab_image_placeholder)
        val imageError = painterResource(R.drawable.levels_benefits_tab_image_placeholder)

        // Shifts the tabs around the selected one towards it so that they overlap
        val nearNeighbourOffsetLeft: Dp = when {
            // Offsets at rest for a 122.4 dp tab: the page before moves 12.24 dp right and the
            // page after moves 12.24 dp left. Two before moves 29.376 + 12.24 = 41.616 dp right,
            // and three before moves 2 × 29.376 + 12.24 = 70.992 dp right.
            page == state.currentPage - 1 -> nearNeighbourObscurityFactor
            page == state.currentPage + 1 -> -nearNeighbourObscurityFactor
            // Further pages carry the near shift plus one far shift for each step beyond the
            // neighbour, so the whole row bunches towards the centre.
            page <= state.currentPage - 2 ->
                farNeighbourObscurityFactor * (state.currentPage - 1 - page) + nearNeighbourObscurityFactor

            page >= state.currentPage + 2 ->
                -farNeighbourObscurityFactor * (page - (state.currentPage + 1)) - nearNeighbourObscurityFactor

            else -> 0.dp
        }
        // Only the current tab changes scale with the drag; every other tab stays at 0.71.
        val itemScaleFactor = when {
            page == state.currentPage -> currentItemScaleFactor
            else -> nearNeighbourScaleFactor
        }

        val itemAlphaFactor = when {
            page == state.currentPage -> currentAlphaFactor
            else -> otherAlphaFactor
        }
        // Only side tabs are clickable, so tapping the centred tab does nothing.
        val isSideTab = page != state.currentPage

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = tabImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .offset(x = nearNeighbourOffsetLeft)
                    .scale(itemScaleFactor)
                    .alpha(
                        itemAlphaFactor
                    )
                    .addModifierIf(isSideTab) {
                        // Tapping a side tab animates the tab pager to that page with no ripple.
                        // The content pager then follows through the sync effect in
                        // LevelsBenefitsScreenContent.
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClickLabel = selectLabel,
                            onClick = {
                                scope.launch {
                                    state.animateScrollToPage(page)
                                }
                            }
                        )
                    }
                    .semantics {
                        // The level name and whether this tab is the current page are set as the
                        // tab's semantics.
                        this.contentDescription = levelData.name
                        this.selected = page == state.currentPage
                    }
                    .testTag("levelsBenefitsTab"),
                placeholder = imagePlaceholder,
                error = imageError
            )
        }
    }
}

/**
 * Shows one full page per level: a header with name and description, the benefit cards, then
 * footnote, terms and a close button. Its pager state is moved either by the user or by the sync
 * effect copying the tab pager's position.
 */
@Composable
private fun ContentPager(
    levels: ImmutableList<LevelUiModel>,
    state: PagerState,
    userScrollEnabled: Boolean,
    headerPaddingHorizontal: Dp,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Top vertical alignment keeps a shorter page against the top instead of centring it beside
    // taller neighbours.
    HorizontalPager(
        state = state,
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = userScrollEnabled
    ) { page ->
        val levelUi = levels[page]
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is padded by headerPaddingHorizontal so the floating arrow buttons don't
            // cover the text. mergeDescendants makes screen readers read the title and description
            // as one item.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = headerPaddingHorizontal)
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = levelUi.name,
                    modifier = Modifier.testTag(
                        ComposeTestTags.Rewards.LevelsBenefits.Header.LEVEL_TITLE.identifier
                    ),
                    color = ScootersTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.displaySmallBold
                )

                Spacer(modifier = Modifier.height(6.dp))

                com.melvilor.ui.common.composables.MarkdownText(
                    text = levelUi.description,
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            ComposeTestTags.Rewards.LevelsBenefits.Header.LEVEL_DESCRIPTION.identifier
                        ),
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacers go only between cards, so n cards get n − 1 gaps of 12 dp, and an empty
                // list shows none.
                levelUi.benefits.forEachIndexed { index, benefit ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // Elevation is zero; a 1 dp border with 16 dp corners outlines each card
                    // instead.
                    val elevation =
                        CardDefaults.elevatedCardElevation(
                            defaultElevation = 0.dp
                        )

                    LevelBenefitCard(
                        imageUrl = benefit.imageUrl,
                        title = benefit.title,
                        description = benefit.description,
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = ScootersTheme.colorScheme.surfaceVariant,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .testTag("levelsBenefitsBenefitCard"),
                        elevation = elevation
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                // The footnote and the terms are each merged into one semantics node, so each is
                // read as a single item.
                com.melvilor.ui.common.composables.MarkdownText(
                    text = levelUi.footnote,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .testTag(
                            ComposeTestTags.Rewards.LevelsBenefits.Footer.FOOTNOTE.identifier
                        ),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(26.dp))

                com.melvilor.ui.common.composables.MarkdownText(
                    text = levelUi.terms,
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                    style = ScootersTheme.typography.labelSmallRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .testTag(
                            ComposeTestTags.Rewards.LevelsBenefits.Footer.TERMS.identifier
                        ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Close calls the same callback as the back button in the app bar.
                TextButton(
                    onClick = onCloseClick,
                    modifier = Modifier.testTag("levelsBenefitsCloseButton")
                ) {
                    Text(
                        text = stringResource(R.string.close),
                        color = ScootersTheme.colorScheme.onBackground,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.titleSmallBold,
                    )
                }
            }
        }
    }
}

/**
 * Preview with an empty level list, so no tabs or level pages are drawn and only the surrounding
 * layout shows.
 */
@PreviewLightDark
@Composable
private fun LevelsBenefitsScreenContentPreview() {
    ScootersTheme {
        LevelsBenefitsScreenContent(
            levels = persistentListOf(),
            onCloseClick = {}
        )
    }
}

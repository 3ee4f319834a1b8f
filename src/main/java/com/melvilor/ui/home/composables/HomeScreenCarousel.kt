/*
 * Renders the home screen's promotion carousel as a horizontal pager. Each page is a rounded card
 * with a cropped remote image, an optional gradient overlay, and a text column. HomeScreenCarousel
 * owns the pager state and passes each item with its index and the total count to
 * HomeScreenCarouselItem. That item places PromotionTag either above the heading or below the
 * tagline. A click on a card reports that card's page index through onClick.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.composables.CarouselPageIndicators
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeHeadlineLargeBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.home.models.HomeScreenPromotionUiModel
import com.melvilor.utils.toColor
import kotlinx.collections.immutable.PersistentList

@Composable
fun HomeScreenCarousel(
    items: PersistentList<HomeScreenPromotionUiModel>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count is a lambda reading items.size, so the pager picks up the current list size
    // when it recomposes; with 3 items the pages are 0 to 2.
    val state = rememberPagerState(pageCount = { items.size })

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 0 or 1 item, neither the indicators nor the 14dp spacer are shown, so the pager
        // sits at the top of the column.
        if (items.size > 1) {
            // activePage reads state.currentPage, so the indicator recomposes as the pager moves
            // to another page.
            CarouselPageIndicators(
                activePage = state.currentPage,
                pageCount = items.size,
            )
            Spacer(modifier = Modifier.height(14.dp))
        }

        // With PageSize.Fill, each page is the pager width minus the start and end content
        // padding; pageSpacing separates neighbouring cards by 10dp.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 0.dp,
                bottom = 10.dp,
            ),
            pageSize = PageSize.Fill,
            pageSpacing = 10.dp,
        ) { index ->
            val item = items[index]
            // The index and count let the item report its position on click and build its page-of
            // description.
            HomeScreenCarouselItem(item, index, items.size, onClick)
        }
    }
}

@Suppress("LongMethod")
@Composable
fun HomeScreenCarouselItem(
    item: HomeScreenPromotionUiModel,
    index: Int,
    count: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Applied last through then, after clip, so the click indication is bounded by the 30dp
    // rounded shape.
    val clickableModifier = Modifier.clickable {
        onClick(index)
    }
    // shadow comes before clip so the shadow is drawn outside the clipped card rather than being
    // cut away.
    Box(
        modifier = modifier
            .height(240.dp)
            .focusable()
            .shadow(4.dp, RoundedCornerShape(30.dp))
            .clip(RoundedCornerShape(30.dp))
            .then(clickableModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = stringResource(R.string.page_of_format, index + 1, count),
            modifier = Modifier
                .drawWithCache {
                    // drawWithCache keeps the brush between draws until the size or read state
                    // changes; a null gradientColor draws the image alone.
                    if (item.gradientColor == null) {
                        onDrawWithContent {
                            drawContent()
                        }
                    } else {
                        // The gradient runs from gradientColor at the left edge to transparent at
                        // the right and is drawn after drawContent, so it tints the image on the
                        // side where the text sits.
                        val gradient = Brush.horizontalGradient(
                            listOf(item.gradientColor.toColor(), Color.Transparent),
                        )
                        onDrawWithContent {
                            drawContent()
                            drawRect(gradient)
                        }
                    }
                }
                .fillMaxSize(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .padding(start = 32.dp, top = 32.dp)
                .fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Text inside the banner ignores the system font scale
            CompositionLocalProvider(
                LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
            ) {
                // Exactly one PromotionTag is shown per card: before the heading when isTagTop is
                // true, otherwise after the tagline.
                if (item.isTagTop) {
                    PromotionTag(item)
                }

                // Because fontScale is forced to 1, this 12sp heading keeps the same size at any
                // system font setting.
                Text(
                    text = item.heading.uppercase(),
                    modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                    style = figtreeLabelSmallBold.copy(
                        color = item.headingTextColor.toColor(),
                        fontSize = 12.sp,
                    ),
                )

                Text(
                    text = item.tagline,
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = figtreeHeadlineLargeBold.copy(
                        color = item.taglineTextColor.toColor(),
                        fontSize = 22.sp,
                    ),
                )

                if (!item.isTagTop) {
                    PromotionTag(item)
                }
            }
        }
    }
}

@Composable
fun PromotionTag(item: HomeScreenPromotionUiModel, modifier: Modifier = Modifier) {
    // background comes before padding, so the rounded coloured area includes the 4dp padding
    // around the text.
    Text(
        text = item.promotionTag.uppercase(),
        modifier = modifier
            .background(
                color = item.promotionTagBackgroundColor.toColor(),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(4.dp),
        style = figtreeLabelSmallBold.copy(color = item.promotionTagTextColor.toColor()),
    )
}

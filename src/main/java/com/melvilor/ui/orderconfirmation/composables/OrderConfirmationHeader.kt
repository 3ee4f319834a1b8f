/*
 * Draws the order confirmation header as one ConstraintLayout: a gradient background clipped to a
 * bottom arc, the order number content, an optional pickup location card and, for cancelled
 * orders, a smiles earned section. The gradient runs from the loyalty level's primary color to its
 * secondary color. The background's bottom is placed below the header content's bottom, so the
 * pickup card, anchored to that same content bottom, sits over the background's lower part. The
 * previews render sample data across the loyalty theming details and app themes that their
 * providers supply.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.ui.settings.transactionreceipt.composables.SmilesEarnedSection
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.utils.toColor

@Composable
fun OrderConfirmationHeader(
    firstName: String?,
    orderNumber: String,
    pickupAddress: String?,
    isCancelOrder: Boolean,
    smilesEarned: Int?,
    onGetDirectionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val theme = LocalAppliedAppTheme.current
    // With 110dp and 24dp, the background's bottom margin is -(110 + 24) = -134dp, so it ends
    // 134dp below the content's bottom. The card starts there with 24dp of top padding, so the
    // background reaches 110dp down into the card.
    val cardOverlapHeight = 110.dp
    val cardPaddingTop = 24.dp
    val loyaltyTheme = ScootersTheme.loyaltyLevelThemingDetails
    // The brush is rebuilt only when the app theme or the loyalty details change. Because this
    // `when` is an expression without an else branch, it must list every AppTheme entry, so a new
    // entry must be added here before the code compiles.
    val backgroundBrush = remember(theme, loyaltyTheme) {
        when (theme) {
            AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE,
            AppTheme.GRAMMA_NUTT, AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
            AppTheme.NARWHAL -> Brush.verticalGradient(
                colors = listOf(loyaltyTheme.primary.toColor(), loyaltyTheme.secondary.toColor())
            )
        }
    }
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val headerBackground = createRef()
        val headerContent = createRef()
        val pickupLocationCard = createRef()
        val smilesEarnedSection = createRef()
        Box(
            modifier = Modifier
                .constrainAs(headerBackground) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The background ends part way into the pickup card so the card overlaps it.
                    bottom.linkTo(
                        headerContent.bottom,
                        margin = -(cardOverlapHeight + cardPaddingTop)
                    )
                    // Both dimensions fill to their constraints, so the box is as wide as the
                    // parent and stretches from the parent's top to the computed bottom, that is,
                    // the content height plus 134dp.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(
                    bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightDefault)
                )
                .background(backgroundBrush)
        ) {
            // The image is drawn only when the theme supplies a drawable. It is scaled to the full
            // width and clipped by the arc along with the gradient.
            theme.orderConfirmationBackground?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        // The content is pinned to the top. The safe drawing inset is applied first, then a
        // further 28dp, so the order number sits below the system bars.
        OrderConfirmationHeaderContent(
            appTheme = theme,
            orderNumber = orderNumber,
            modifier = Modifier
                .constrainAs(headerContent) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .safeDrawingPaddingTop()
                .padding(top = 28.dp)
        )
        // Without an address no card is drawn, and the smiles section is then anchored to the
        // background's bottom instead.
        if (pickupAddress != null) {
            // The card's bottom padding is 0dp for a cancelled order, where the smiles section can
            // follow with its own 12dp top padding, and 8dp otherwise.
            PickupLocationCard(
                firstName = firstName,
                pickupAddress = pickupAddress,
                isCancelOrder = isCancelOrder,
                onGetDirectionsClick = onGetDirectionsClick,
                modifier = Modifier
                    .constrainAs(pickupLocationCard) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(headerContent.bottom)
                    }
                    .padding(
                        start = 16.dp,
                        top = cardPaddingTop,
                        end = 16.dp,
                        bottom = if (isCancelOrder) 0.dp
                        else 8.dp
                    )
                    .testTag(ComposeTestTags.OrderConfirmation.Card.PICKUP_INFO.identifier)
            )
        }
        // Both conditions are needed. An order that is not cancelled shows no smiles section even
        // with a count, as in the themes preview that passes 888 with isCancelOrder false.
        if (isCancelOrder && smilesEarned != null) {
            SmilesEarnedSection(
                smilesEarned,
                false,
                modifier = Modifier
                    .padding(top = 12.dp).constrainAs(smilesEarnedSection) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(
                            if (pickupAddress != null) pickupLocationCard.bottom
                            else headerBackground.bottom
                        )
                        // Linking the bottom to the parent makes the layout's height include this
                        // section.
                        bottom.linkTo(parent.bottom)
                    },
            )
        }
    }
}

/**
 * Yields a drawable resource id to lay over the gradient, or null for no image. Like the brush,
 * this `when` must name each AppTheme entry.
 */
@get:DrawableRes
internal val AppTheme.orderConfirmationBackground: Int?
    get() = when (this) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
        AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> null
    }

/**
 * Shows a regular order with a pickup card and no smiles section for each loyalty theming value
 * from the provider.
 */
@Composable
@Preview
private fun OrderConfirmationHeaderPreview(
    @PreviewParameter(
        LoyaltyLevelThemingDetailsPreviewProvider::class
    ) loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        Surface {
            OrderConfirmationHeader(
                firstName = "John",
                orderNumber = "#1234",
                pickupAddress = "123 Main St, Springfield, IL 62701",
                isCancelOrder = false,
                onGetDirectionsClick = {},
                smilesEarned = null
            )
        }
    }
}

/**
 * Shows a cancelled order, so the card has no bottom padding and the smiles section with 4 sits
 * below it.
 */
@Composable
@Preview
private fun OrderConfirmationHeaderCancelOrderPreview(
    @PreviewParameter(
        LoyaltyLevelThemingDetailsPreviewProvider::class
    ) loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        Surface {
            OrderConfirmationHeader(
                firstName = "John",
                orderNumber = "#1234",
                pickupAddress = "123 Main St, Springfield, IL 62701",
                isCancelOrder = true,
                onGetDirectionsClick = {},
                smilesEarned = 4
            )
        }
    }
}

/**
 * Shows the full system UI for each app theme from the provider, so the background and its top
 * inset can be checked per theme.
 */
@Preview(showSystemUi = true)
@Composable
private fun OrderConfirmationHeaderThemesPreview(
    @PreviewParameter(AppThemePreviewProvider::class) theme: AppTheme
) {
    ScootersTheme(appliedAppTheme = theme) {
        Surface {
            OrderConfirmationHeader(
                firstName = "John",
                orderNumber = "#711",
                pickupAddress = "123 Main St, Springfield, IL 62701",
                isCancelOrder = false,
                smilesEarned = 888,
                onGetDirectionsClick = {}
            )
        }
    }
}

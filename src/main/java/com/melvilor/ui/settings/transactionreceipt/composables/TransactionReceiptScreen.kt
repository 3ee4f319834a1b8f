/*
 * Renders a transaction receipt from the state exposed by TransactionReceiptViewModel.
 * TransactionReceiptScreen collects that state and branches on it: a spinner while loading, an
 * error dialog, a pass-through survey error, or the full receipt built from a
 * TransactionReceiptUiModel. In the success case the model flows down through ReceiptContent into
 * the header, order details, optional payment and footer composables. User actions flow back up as
 * lambdas that call view model methods, and any new state they lead to recomposes the screen. The
 * two private Int extension properties turn a rounding amount in cents into visible text and
 * screen-reader text.
 */
package com.melvilor.ui.settings.transactionreceipt.composables

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.WebViewModal
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiState
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.network.models.OrderType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.theme.figtreeLabelMediumRegular
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeHeadlineSmallRegular
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import com.melvilor.ui.common.composables.ReceiptRowColors
import com.melvilor.ui.common.composables.ReceiptRow
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptItemUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.melvilor.models.AppTheme
import com.melvilor.ui.orderconfirmation.composables.ReceiptActionButtons
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import kotlin.math.abs
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.settings.transactionreceipt.models.mocks.transactionReceiptUiModelMock

// Main receipt screen: lays out the top bar, the receipt content, and the dialogs and survey web view it shows.

@Composable
fun TransactionReceiptScreen(
    surveyUrl: String,
    isCancelOrder: Boolean,
    onBackClick: () -> Unit,
    onSurveyError: () -> Unit,
    onShowPhotoPicker: (ValueCallback<Array<Uri>>) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TransactionReceiptViewModel = hiltViewModel(),
) {
    // The `by` delegate makes every read of uiState a state read, so each new emission recomposes
    // this function; collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The top bar sits outside the `when`, so the back button stays visible and usable in every
    // state, including loading and error.
    Column(modifier = modifier.fillMaxSize()) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onClick = onBackClick),
            title = stringResource(id = R.string.receipt),
        )

        // Each branch below draws under the top bar in the same column; none of them replaces the
        // bar.
        when (uiState) {
            // Both the dismiss gesture and the primary button call resetStateAfterDialog, so the
            // dialog has a single exit path back to the view model.
            TransactionReceiptUiState.GenericError -> {
                ErrorDialog(
                    onPrimaryButtonClickOrDismiss = {
                        viewModel.resetStateAfterDialog()
                    },
                )
            }

            is TransactionReceiptUiState.Success -> {
                // uiState is a delegated property, so Kotlin cannot smart-cast it after the `is`
                // check; the explicit cast is needed to reach uiModel.
                val uiModel = (uiState as TransactionReceiptUiState.Success).uiModel
                // Arguments are positional: isCancelOrder comes from the caller, while the
                // feedback-button visibility is read from the same model that is passed as the
                // transaction.
                ReceiptContent(
                    isCancelOrder,
                    uiModel.isFeedbackButtonVisible,
                    uiModel,
                    onFeedbackClick = { viewModel.onFeedbackButtonClicked() },
                    onRequestReceiptClick = {
                        viewModel.onRequestReceiptButtonClick()
                    },
                )

                // Copying the property into a local lets the null check below smart-cast it, so
                // title and message can be read without `!!`.
                val dialogMessageDetails = uiModel.dialogMessageDetails
                if (dialogMessageDetails != null) {
                    // The dialog is drawn on top of the receipt rather than replacing it, and both
                    // dismissal and the OK button call the same reset method; title and message
                    // are string resource IDs resolved here.
                    CustomDialog(
                        onDismissRequest = {
                            viewModel.resetStateAfterDialog()
                        },
                        titleText = stringResource(id = dialogMessageDetails.title),
                        descriptionText = stringResource(id = dialogMessageDetails.message),
                        primaryButtonText = stringResource(id = R.string.okay),
                        onPrimaryButtonClick = {
                            viewModel.resetStateAfterDialog()
                        },
                    )
                }

                // The survey opens only when the model asks for it and the URL has at least one
                // non-whitespace character; an empty or all-space URL suppresses the modal even if
                // isSurveyVisible is true.
                if (uiModel.isSurveyVisible && surveyUrl.isNotBlank()) {
                    WebViewModal(
                        url = surveyUrl,
                        onClose = viewModel::hideSurvey,
                        onShowPhotoPicker = onShowPhotoPicker,
                    )
                }
            }

            // This branch draws nothing; it first notifies the caller through onSurveyError and
            // then asks the view model to reset its state, in that order.
            TransactionReceiptUiState.SurveyError -> {
                onSurveyError()
                viewModel.resetStateAfterDialog()
            }

            // While loading, only the top bar and this indicator are shown, and no receipt content
            // is composed.
            TransactionReceiptUiState.Loading -> {
                ScootersProgressIndicator()
            }
        }
    }
}

// Scrolling body of the receipt screen: stacks the header, the order details,
// an optional payment section and the footer in one column.
@Composable
fun ReceiptContent(
    isCancelOrder: Boolean,
    isFeedbackButtonVisible: Boolean,
    transaction: TransactionReceiptUiModel,
    onFeedbackClick: () -> Unit,
    onRequestReceiptClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifiers apply in order: the column fills the available height, then becomes scrollable,
    // and the navigation-bar padding comes after verticalScroll, so it pads the scrolled content
    // and the last footer element can scroll clear of the system bar.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sections are stacked top to bottom in this fixed order; each one receives the same model
        // and picks the fields it needs.
        ReceiptHeader(
            isCancelOrder = isCancelOrder,
            transaction = transaction,
        )
        OrderDetailsContainer(
            transaction = transaction,
        )
        // When showPaymentSection is false, the footer's thick divider follows the order totals
        // directly.
        if (transaction.showPaymentSection) {
            ReceiptPayment(
                transaction = transaction,
            )
        }
        // Both flags and both callbacks are forwarded unchanged; the footer decides whether the
        // action buttons appear at all.
        ReceiptFooter(
            isCancelOrder = isCancelOrder,
            isFeedbackButtonVisible = isFeedbackButtonVisible,
            transaction = transaction,
            onFeedbackClick = onFeedbackClick,
            onRequestReceiptClick = onRequestReceiptClick,
        )
    }
}

// Receipt header: a colored column with the order number,
// the date and location rows, and the cancel button.
@Composable
fun ReceiptHeader(
    isCancelOrder: Boolean,
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    // As an expression, this `when` must cover every OrderStatus case to compile, so adding a
    // status means choosing a header color here too; Completed is compared by equality, while
    // Cancelled is matched by type because it carries data.
    val containerColor = when (transaction.orderStatus) {
        OrderStatus.Completed -> ScootersTheme.colorScheme.onSecondaryContainer
        is OrderStatus.Cancelled -> ScootersTheme.colorScheme.onSurface
    }
    // The header color fills the full width, and the inner rows add their own horizontal margins.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding on an empty Spacer becomes its size, so 12dp of padding on every side makes a
        // 24dp gap above the order number; the matching spacer at the bottom does the same.
        Spacer(modifier = Modifier.padding(12.dp))
        val contentMarginHorizontalDefault =
            ScootersTheme.dimensions.contentMarginHorizontalDefault

        // When orderNumber is null, the label falls back to the last 8 characters of orderId in
        // upper case, or the whole ID if it is shorter than 8; the formatted string is upper-cased
        // again, so the format's own words are capitalized too, and the heading semantics let
        // screen readers jump to it.
        Text(
            modifier = Modifier
                .padding(
                    start = contentMarginHorizontalDefault,
                    top = 0.dp,
                    end = contentMarginHorizontalDefault,
                    bottom = 16.dp
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_NUMBER.identifier),
            text = stringResource(
                R.string.order_number_format,
                transaction.orderNumber ?: transaction.orderId.takeLast(8).uppercase()
            )
                .uppercase(),
            style = figtreeLabelMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
        )
        // The date block sits in its own Row so it lines up with the optional location row below,
        // which is built the same way.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HeaderDateContainer(transaction)
        }

        // Only mobile and in-store orders show a location
        if (transaction.orderType == OrderType.MOBILE_ORDER || transaction.orderType == OrderType.STORE) {
            // 8dp of padding around an empty Spacer gives a 16dp gap between the date and location
            // blocks.
            Spacer(modifier = Modifier.padding(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HeaderLocationContainer(transaction)
            }
        }

        // The cancel button needs both the caller's flag and a Completed status; a Cancelled order
        // never shows it, even when isCancelOrder is true.
        if (isCancelOrder && transaction.orderStatus == OrderStatus.Completed) {
            SecondaryButton(
                onClick = {},
                text = stringResource(R.string.cancel_order),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = contentMarginHorizontalDefault,
                        top = 16.dp,
                        end = contentMarginHorizontalDefault
                    )
            )
        }
        // Matches the top spacer, giving 24dp of header colour below the last element.
        Spacer(modifier = Modifier.padding(12.dp))
    }
}

// Header that presents the transaction date and, when known, the order type.
@Composable
internal fun HeaderDateContainer(
    model: TransactionReceiptUiModel,
    modifier: Modifier = Modifier,
) {
    // The empty semantics block with mergeDescendants merges the icon and both texts into one
    // accessibility node, and the icon's null description keeps it out of what is read aloud.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
            )
            .semantics(mergeDescendants = true) { },
    ) {
        // The icon's tint and both texts use onSecondary so they contrast with whichever header
        // background ReceiptHeader picked.
        Icon(
            painter = painterResource(R.drawable.calendar),
            contentDescription = null,
            tint = ScootersTheme.colorScheme.onSecondary,
        )

        // In a Row, this spacer's 8dp padding per side yields a 16dp horizontal gap between icon
        // and text.
        Spacer(Modifier.padding(8.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = model.formattedHeaderDate,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.TRANSACTION_DATE.identifier),
                style = figtreeHeadlineSmallRegular.copy(color = ScootersTheme.colorScheme.onSecondary),
            )
            Spacer(Modifier.padding(2.dp))
            // An UNKNOWN order type shows no second line, leaving only the date next to the
            // calendar icon.
            if (model.orderType != OrderType.UNKNOWN) {
                Text(
                    text = model.orderType.displayName,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_TYPE.identifier),
                    style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary),
                )
            }
        }
    }
}

// Header block that shows the restaurant location: a badge icon beside
// the restaurant name and the two address lines.
@Composable
fun HeaderLocationContainer(transaction: TransactionReceiptUiModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
            // Reads the whole header as one accessibility node.
            .semantics(mergeDescendants = true) {
            }
    ) {
        // The badge is fixed at 28dp, while the calendar icon in the date row keeps its intrinsic
        // size.
        Icon(
            painter = painterResource(R.drawable.ic_location_badge),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = ScootersTheme.colorScheme.onSecondary
        )
        Spacer(modifier = Modifier.padding(8.dp))
        Column {
            Text(
                text = transaction.restaurantName,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.RESTAURANT_NAME.identifier),
                style = figtreeHeadlineSmallRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
            Spacer(modifier = Modifier.padding(2.dp))
            // The two address lines are stacked with no spacer between them, unlike the 2dp gap
            // under the restaurant name.
            Text(
                text = transaction.address1,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.STREET_ADDRESS.identifier),
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
            Text(
                text = transaction.address2,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CITY_STATE_ZIP.identifier),
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
        }
    }
}

/**
 * Builds the order-details block on the surface colour: a heading, an optional cancellation-date
 * line, a divider, one row per item, an optional reward row, a second divider, then the cost
 * breakdown ending in the bold order total. All amounts are read as ready-made strings from the
 * model, except rounding, which is formatted here from cents.
 */
@Composable
fun OrderDetailsContainer(
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(ScootersTheme.colorScheme.surface)
    ) {
        Text(
            text = stringResource(R.string.order_details),
            modifier = Modifier
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_DETAILS.identifier),
            style = figtreeHeadlineSmallRegular.copy(
                color = ScootersTheme.colorScheme.onSurface
            )
        )

        // Reading the status into a local lets the `is` check smart-cast it to Cancelled, which is
        // where canceledDateText lives.
        val orderStatus = transaction.orderStatus
        if (orderStatus is OrderStatus.Cancelled) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = orderStatus.canceledDateText,
                modifier = Modifier.padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
                color = ScootersTheme.colorScheme.textAccent,
                style = ScootersTheme.typography.bodyMediumBold
            )
        }

        // The divider has only vertical padding, so it spans the full column width while the texts
        // are inset by the content margin.
        HorizontalDivider(
            modifier = Modifier.padding(top = 20.dp, bottom = 24.dp),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        // Items render in list order, each with its own 24dp bottom padding; an empty list leaves
        // just the two dividers and the totals.
        transaction.items.forEach {
            OrderItem(item = it)
        }

        // With no rewards, the reward row is skipped entirely rather than showing a zero count.
        if (transaction.rewards.isNotEmpty()) {
            RewardLineItem(transaction = transaction)
        }

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 24.dp),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        // This inner column applies the content margin once, so the breakdown rows and the total
        // do not pad themselves.
        Column(
            modifier = Modifier.padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Subtotal, tip and taxes always show, and their values are pre-formatted strings from
            // the model, so no currency formatting happens here.
            PartialPaymentDueRow(
                label = stringResource(R.string.subtotal),
                value = transaction.subtotalLessDiscounts,
                labelTestTag = ComposeTestTags.TransactionReceipt.Text.SUBTOTAL.identifier,
                valueTestTag = ComposeTestTags.TransactionReceipt.Text.SUBTOTAL_AMOUNT.identifier
            )
            PartialPaymentDueRow(
                label = stringResource(R.string.tip),
                value = transaction.tip,
                labelTestTag = ComposeTestTags.TransactionReceipt.Text.TIP.identifier,
                valueTestTag = ComposeTestTags.TransactionReceipt.Text.TIP_AMOUNT.identifier
            )
            PartialPaymentDueRow(
                label = stringResource(R.string.taxes),
                value = transaction.taxes,
                labelTestTag = ComposeTestTags.TransactionReceipt.Text.TAXES.identifier,
                valueTestTag = ComposeTestTags.TransactionReceipt.Text.TAX_AMOUNT.identifier
            )

            // rounding is an Int in cents; null skips the row, while any value, zero included,
            // shows it. For -3, abs gives 3, which is formatted through centsToDollars and
            // dollarsUiFormat, then wrapped in the refund format for display and in the negative
            // content-description format for screen readers.
            transaction.rounding?.let { roundingValue ->
                PartialPaymentDueRow(
                    label = stringResource(R.string.rounding),
                    value = roundingValue.toRoundingCostText,
                    labelTestTag = ComposeTestTags.TransactionReceipt.Text.ROUNDING.identifier,
                    valueTestTag = ComposeTestTags.TransactionReceipt.Text.ROUNDING_AMOUNT.identifier,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ROUNDING_ROW.identifier),
                    valueContentDescription = roundingValue.toRoundingCostContentDescription
                )
            }

            // A 12dp gap separates the breakdown from the total, which is drawn differently.
            Spacer(modifier = Modifier.height(12.dp))

            // The total calls ReceiptRow directly instead of PartialPaymentDueRow, so it can use
            // bold text and onBackground colours rather than the regular style and onSurface.
            ReceiptRow(
                label = stringResource(R.string.order_total),
                value = transaction.orderTotal,
                colors = ReceiptRowColors(
                    labelColor = ScootersTheme.colorScheme.onBackground,
                    valueColor = ScootersTheme.colorScheme.onBackground
                ),
                textStyle = ScootersTheme.typography.bodyMediumBold,
                labelTestTag = ComposeTestTags.TransactionReceipt.Text.ORDER_TOTAL.identifier,
                valueTestTag = ComposeTestTags.TransactionReceipt.Text.ORDER_TOTAL_AMOUNT.identifier
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Draws a single order item row: the quantity, the item name with its
 * modifications, and the price, side by side.
 */
@Composable
fun OrderItem(
    item: TransactionReceiptItemUiModel,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween together with the weighted middle column keeps quantity and price at their
    // natural widths on the edges, while long names wrap inside the middle; the merged semantics
    // make the whole row read as one announcement.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 24.dp,
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The quantity is printed as a bare integer, for example 2 becomes "2", with no multiplier
        // sign.
        val quantityText = item.quantity.toString()
        Text(
            text = quantityText,
            style = figtreeBodyMediumBold.copy(color = ScootersTheme.colorScheme.onSurface),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_QUANTITY.identifier)
        )
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))

        // weight(1f) gives this column all width left after quantity, spacer and price, and its
        // 24dp end padding keeps wrapped text from touching the price.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.name,
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSurface),
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_NAME.identifier)
            )
            // The takeIf treats an empty modifications string like null, so no blank line with top
            // padding is drawn.
            item.modifications?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    style = figtreeLabelSmallBold.copy(color = ScootersTheme.colorScheme.onSurfaceSecondary),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_MODIFICATIONS.identifier)
                )
            }
        }

        // The price is shown exactly as stored in the item model.
        val priceText = item.price
        Text(
            text = priceText,
            style = figtreeBodyMediumBold.copy(color = ScootersTheme.colorScheme.onSurface),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_PRICE.identifier)
        )
    }
}

/**
 * Summarizes every applied reward in one row shaped like OrderItem: the number of rewards where
 * the quantity would be, an applied label with one title line per reward, and a single combined
 * amount on the right. It is only called when rewards is non-empty, so the count shown here is at
 * least 1.
 */
@Composable
fun RewardLineItem(transaction: TransactionReceiptUiModel, modifier: Modifier = Modifier) {
    // The count is the list size, so two rewards show "2" however they are priced.
    val quantity = transaction.rewards.size
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 0.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 24.dp,
            )
            // Read the whole row as one accessibility node
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = quantity.toString(),
            style = figtreeBodyMediumBold.copy(
                color = ScootersTheme.colorScheme.onSecondaryContainer,
            ),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.REWARDS_SIZE.identifier)
        )
        // Horizontal padding of 4dp per side makes an 8dp gap, matching the spacer used in
        // OrderItem.
        Spacer(modifier = Modifier.padding(vertical = 0.dp, horizontal = 4.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 24.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.reward_applied),
                style = figtreeBodyMediumBold.copy(
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                ),
                modifier = Modifier
                    .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_APPLIED.identifier)
            )
            // Every title line carries the same test tag, so a test finds one node per reward.
            transaction.rewards.forEach { listItem ->
                Text(
                    text = listItem.title,
                    style = figtreeLabelSmallBold.copy(
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                    ),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_TITLE.identifier)
                )
            }
        }
        // One amount covers all rewards; it comes pre-formatted from the model rather than being
        // summed here.
        Text(
            text = transaction.rewardsAmount,
            modifier = Modifier
                .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_AMOUNT.identifier),
            style = figtreeBodyMediumBold.copy(
                color = ScootersTheme.colorScheme.onSecondaryContainer,
            )
        )
    }
}

/**
 * Wraps ReceiptRow with the regular body style and onSurface colours shared by the subtotal, tip,
 * taxes and rounding rows; the optional content description lets a row be spoken differently from
 * how it is shown, as the rounding row does.
 */
@Composable
private fun PartialPaymentDueRow(
    label: String,
    value: String,
    labelTestTag: String,
    valueTestTag: String,
    modifier: Modifier = Modifier,
    valueContentDescription: String? = null
) {
    ReceiptRow(
        label = label,
        value = value,
        modifier = modifier,
        colors = ReceiptRowColors(
            labelColor = ScootersTheme.colorScheme.onSurface,
            valueColor = ScootersTheme.colorScheme.onSurface
        ),
        textStyle = ScootersTheme.typography.bodyMediumRegular,
        valueContentDescription = valueContentDescription,
        labelTestTag = labelTestTag,
        valueTestTag = valueTestTag
    )
}

// Lays out the payment section of the transaction receipt:
// the heading, then the optional credits, in-person payment and card payment rows.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReceiptPayment(
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    // The whole payment section is merged into one accessibility node, so its rows are read
    // together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.surface)
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 8dp divider in backgroundVariant marks a section break, the same one the footer
        // draws at its top.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 8.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )
        Text(
            text = stringResource(R.string.payment),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 20.dp
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.PAYMENT.identifier),
            style = figtreeHeadlineSmallRegular.copy(
                color = ScootersTheme.colorScheme.onSurface
            )
        )
        // Each payment line below is drawn only when its value is non-null and brings its own 1dp
        // divider above it, so missing lines leave no stray dividers.
        transaction.creditsAmount?.let {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            // In a FlowRow with SpaceBetween, label and amount sit at opposite edges when they
            // fit, and the amount wraps to a new line when they do not.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.in_app_credit_applied),
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CREDITS_APPLIED.identifier),
                    style = figtreeBodyMediumRegular.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
                Text(
                    text = transaction.creditsAmount,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CREDIT_AMOUNT_APPLIED.identifier),
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
        // The in-person amount is taken from the `let` parameter, so it is already non-null when
        // passed as text.
        transaction.paymentInPerson?.let {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.surface)
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.PAID_IN_STORE.identifier),
                    text = stringResource(R.string.paid_in_store),
                    style = figtreeBodyMediumRegular.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.IN_PERSON_PAYMENT.identifier),
                    text = it,
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
        // The card line needs both card details and an amount; if either one is null, the row and
        // its divider are both omitted.
        if (transaction.cardInfo != null && transaction.paymentOnCard != null) {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.surface)
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Top
            ) {
                // The spoken description uses a different format string from the visible label
                // below, so screen readers hear a differently worded card type and last four
                // digits than what is displayed.
                val contentDescription = stringResource(
                    id = R.string.cc_type_and_last_four_format,
                    transaction.cardInfo.cardType.displayName,
                    transaction.cardInfo.lastFour
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The card-brand image comes from the card type, and its null description
                    // keeps it silent since the text next to it names the card.
                    Image(
                        painter = painterResource(transaction.cardInfo.cardType.cardIcon),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))

                    // The semantics block replaces this text's accessibility description with the
                    // one built above.
                    Text(
                        modifier = Modifier
                            .testTag(ComposeTestTags.TransactionReceipt.Text.CREDIT_CARD_INFO.identifier)
                            .semantics { this.contentDescription = contentDescription },
                        text = stringResource(
                            id = R.string.cc_name_digits_format,
                            transaction.cardInfo.cardType.displayName,
                            transaction.cardInfo.lastFour
                        ),
                        style = figtreeBodyMediumRegular.copy(
                            color = ScootersTheme.colorScheme.onBackground
                        )
                    )
                }
                // Centring vertically within its flow line keeps the amount aligned with the
                // taller icon-and-text row beside it.
                Text(
                    modifier = Modifier
                        .testTag(ComposeTestTags.TransactionReceipt.Text.PAYMENT_ON_CARD.identifier)
                        .align(Alignment.CenterVertically),
                    text = transaction.paymentOnCard,
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
    }

}

/**
 * Closes the receipt: a thick section divider, then an optional centred refund date, an optional
 * points section, and the feedback and receipt-request buttons when the model allows feedback.
 * Each part is controlled by its own model field, so any combination of them can appear.
 */
@Composable
fun ReceiptFooter(
    isCancelOrder: Boolean,
    isFeedbackButtonVisible: Boolean,
    transaction: TransactionReceiptUiModel,
    onFeedbackClick: () -> Unit,
    onRequestReceiptClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier applies only to the outer column; each child sets its own padding.
    Column(
        modifier = modifier,
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 8.dp,
            color = ScootersTheme.colorScheme.backgroundVariant,
        )
        // refundedAt is passed as the format argument for the refund text, and its presence also
        // decides wasRefunded for the section below.
        if (transaction.refundedAt != null) {
            Text(
                text = stringResource(R.string.refunded_on_format, transaction.refundedAt),
                modifier =
                    Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag(
                            ComposeTestTags.TransactionReceipt.Text.REFUNDED_AT.identifier,
                        ),
                style = figtreeBodyMediumBold.copy(
                    color = ScootersTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // All three conditions must hold; a Cancelled order never shows smiles, even when
        // showSmilesEarned is true and an amount exists.
        if (transaction.showSmilesEarned &&
            transaction.smilesEarned != null &&
            transaction.orderStatus is OrderStatus.Completed
        ) {
            // The nested ScootersTheme call passes AppTheme.DEFAULT as appliedAppTheme, so this
            // section gets its theme values from that call instead of the enclosing one.
            ScootersTheme(appliedAppTheme = AppTheme.DEFAULT) {
                SmilesEarnedSection(
                    smilesEarned = transaction.smilesEarned,
                    wasRefunded = transaction.refundedAt != null,
                )
            }
        }
        // Action buttons appear only when feedback is allowed. Their enabled state and label come
        // from requestReceiptButtonState.
        if (transaction.canReceiveFeedback) {
            // Both flags are forwarded unchanged, and the receipt-request label is resolved here
            // from the resource ID held in the button state.
            ReceiptActionButtons(
                onFeedbackButtonClick = onFeedbackClick,
                onRequestReceiptClick = onRequestReceiptClick,
                receiptRequestEnabled = transaction.requestReceiptButtonState.enabled,
                receiptRequestButtonText = stringResource(transaction.requestReceiptButtonState.buttonTextRes),
                isCancelOrder = isCancelOrder,
                isFeedbackButtonVisible = isFeedbackButtonVisible,
                modifier = Modifier.padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    bottom = 16.dp,
                ),
            )
        }
    }
}

// Formats a rounding amount in cents; negative amounts are shown as a refund.
private val Int.toRoundingCostText: String
    /**
     * The getter is composable because it calls stringResource; for example, 125 stays as its
     * formatted amount, while -125 is formatted from 125 and then wrapped in the refund format.
     */
    @Composable
    get() {
        val formatString = abs(this).centsToDollars().dollarsUiFormat()
        return if (this < 0) {
            stringResource(R.string.receipt_refund_format, formatString)
        } else {
            formatString
        }
    }

/**
 * Spoken counterpart of toRoundingCostText: it uses the same absolute-value formatting, but
 * negative amounts use a content-description format instead of the refund wording, and zero or
 * positive values return the formatted amount unchanged.
 */
private val Int.toRoundingCostContentDescription: String
    @Composable
    get() {
        val formatString = abs(this).centsToDollars().dollarsUiFormat()
        return if (this < 0) {
            stringResource(R.string.negative_content_description_format, formatString)
        } else {
            formatString
        }
    }

/**
 * PreviewLightDark renders this header in both light and dark mode, using the shared mock model
 * with no cancel flag.
 */
@Composable
@PreviewLightDark
private fun ReceiptHeaderPreview() {
    ScootersTheme {
        // wrapContentHeight sizes the preview to the header's own height.
        ReceiptHeader(
            modifier = Modifier.wrapContentHeight(),
            isCancelOrder = false,
            transaction = transactionReceiptUiModelMock,
        )
    }
}

/**
 * Previews the full scrolling body with both buttons enabled, in light and dark mode.
 */
@Composable
@PreviewLightDark
private fun ReceiptContentPreview() {
    ScootersTheme {
        ReceiptContent(
            isCancelOrder = false,
            transaction = transactionReceiptUiModelMock,
            onFeedbackClick = {},
            onRequestReceiptClick = {},
            isFeedbackButtonVisible = true,
        )
    }
}

/**
 * Positional arguments: isCancelOrder and isFeedbackButtonVisible are both false, followed by the
 * mock model and no-op feedback and receipt callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ReceiptFooterPreview() = ScootersTheme {
    ReceiptFooter(
        false,
        false,
        transactionReceiptUiModelMock,
        {},
        {}
    )
}

/**
 * Sets isCancelOrder to true with the same mock, so whether the header's cancel button appears
 * depends on the mock's order status.
 */
@Preview(showBackground = true)
@Composable
private fun CanceledOrderReceiptContentPreview() = ScootersTheme {
    ReceiptContent(
        true,
        false,
        transactionReceiptUiModelMock,
        {},
        {}
    )
}

/**
 * The footer counterpart of the cancel preview, with isCancelOrder true and the feedback button
 * hidden.
 */
@Preview(showBackground = true)
@Composable
private fun CanceledOrderReceiptFooterPreview() = ScootersTheme {
    ReceiptFooter(
        true,
        false,
        transactionReceiptUiModelMock,
        {},
        {}
    )
}

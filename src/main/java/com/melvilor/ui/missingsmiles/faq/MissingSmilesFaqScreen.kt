/*
 * Renders a help screen of frequently asked questions about missing smiles: a fixed top bar with a
 * back button, then a scrolling list of question-and-answer cards, a receipt image and a tappable
 * contact line. MissingSmilesFaqScreen collects the FAQ items and a contact form URL from a
 * Hilt-provided view model and hands plain data and callbacks to MissingSmilesFaqScreenContent,
 * which lays out FaqCard and ContactUsCard. Because the content function never touches the view
 * model, the previews at the end can render it with fixed data. A back click goes straight to the
 * caller, while a contact click becomes a call carrying the current URL.
 */
package com.melvilor.ui.missingsmiles.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.missingsmiles.faq.models.MissingSmilesFaqItem
import com.melvilor.ui.missingsmiles.faq.models.missingSmilesFaqItems
import com.melvilor.utils.appendSpace
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Connects the view model to the layout and takes its navigation callbacks from the caller; it
 * draws nothing itself.
 */
@Composable
fun MissingSmilesFaqScreen(
    onBackClick: () -> Unit,
    onContactUsClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MissingSmilesFaqViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least started, and every new value
    // recomposes this function.
    val faqItems by viewModel.faqItems.collectAsStateWithLifecycle()
    val contactUsFormUrl by viewModel.contactUsFormUrl.collectAsStateWithLifecycle()

    // The contact lambda reads the delegated URL when it runs, so it passes the latest collected
    // value, which may be null; the caller decides what null means. The navigation bar padding is
    // added only here, so previews of the content render without that inset.
    MissingSmilesFaqScreenContent(
        faqItems = faqItems.toPersistentList(),
        onBackClick = onBackClick,
        onContactUsClick = { onContactUsClick(contactUsFormUrl) },
        modifier = modifier.navigationBarsPadding(),
    )
}

@Composable
internal fun MissingSmilesFaqScreenContent(
    faqItems: PersistentList<MissingSmilesFaqItem>,
    onBackClick: () -> Unit,
    onContactUsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cards paint their own background over this backgroundVariant fill, so the 8 dp gaps between
    // cards show this colour as separators.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.backgroundVariant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = stringResource(id = R.string.missing_smiles_faqs),
        )
        // Only this list scrolls; the app bar above it stays in place.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("missingSmilesFaqLazyColumn"),
        ) {
            // This 8 dp spacer plus the first card's 8 dp top padding puts the first card 16 dp
            // below the app bar, while later cards sit 8 dp apart.
            item {
                Spacer(modifier = Modifier.size(8.dp))
            }
            // One card per item, in list order; no key is given, so items are tracked by position.
            items(
                items = faqItems,
            ) { faqItem ->
                FaqCard(
                    faqItem = faqItem,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // The receipt image sits after the last FAQ card and before the contact card, even
            // when the list is empty.
            item(content = ComposableSingletonsMissingSmilesFaqScreen.receiptImage)
            item {
                ContactUsCard(
                    onContactUsClick = onContactUsClick,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

@Composable
internal fun FaqCard(
    faqItem: MissingSmilesFaqItem,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the 16 dp vertical padding is filled with the card
    // colour rather than the screen colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The horizontal margin is set on each text instead of the column, so the divider between
        // them runs edge to edge.
        Text(
            text = stringResource(faqItem.questionResId),
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(ComposeTestTags.SelfServiceSmiles.MissingSmilesFAQ.Text.QUESTION.identifier),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.headlineMediumRegular,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The divider uses the screen's background colour, so it matches the gaps between cards.
        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(faqItem.answerResId),
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(ComposeTestTags.SelfServiceSmiles.MissingSmilesFAQ.Text.ANSWER.identifier),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.bodyMediumRegular,
        )
    }
}

@Composable
internal fun ContactUsCard(
    onContactUsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Built during composition because stringResource and the theme values can only be read inside
    // a composable.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = ScootersTheme.typography.titleSmallRegular
                .copy(color = ScootersTheme.colorScheme.onBackground)
                .toSpanStyle()
        ) {
            append(stringResource(R.string.if_you_have_additional_questions_please))
            // The space is appended inside the regular style so the two phrases stay apart and the
            // gap takes the lead-in's style.
            appendSpace()
        }
        // The second phrase is bold and in the primary colour so it stands out as the action.
        withStyle(
            style = ScootersTheme.typography.titleSmallBold
                .copy(color = ScootersTheme.colorScheme.primary)
                .toSpanStyle()
        ) {
            append(stringResource(R.string.contact_customer_service))
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 24.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The whole text is clickable, so tapping the lead-in triggers the contact action just as
        // tapping the bold phrase does.
        Text(
            text = annotatedString,
            modifier = Modifier
                .clickable(
                    onClick = { onContactUsClick() }
                )
                .testTag(ComposeTestTags.SelfServiceSmiles.MissingSmilesFAQ.Text.CONTACT_US.identifier),
            textAlign = TextAlign.Center,
        )
    }
}

// region Preview methods
@Preview
@Composable
private fun MissingSmilesFaqScreenContentPreview() {
    ScootersTheme {
        // With an empty list, only the top spacer, the receipt image and the contact card are shown.
        MissingSmilesFaqScreenContent(
            faqItems = listOf<MissingSmilesFaqItem>().toPersistentList(),
            onBackClick = { },
            onContactUsClick = { }
        )
    }
}

@Preview
@Composable
private fun FaqCardPreview() {
    ScootersTheme {
        // Renders the first entry of the shared FAQ list.
        FaqCard(
            faqItem = missingSmilesFaqItems.first()
        )
    }
}

@Preview
@Composable
private fun ContactUsCardPreview() {
    ScootersTheme {
        ContactUsCard(
            onContactUsClick = { },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
// endregion

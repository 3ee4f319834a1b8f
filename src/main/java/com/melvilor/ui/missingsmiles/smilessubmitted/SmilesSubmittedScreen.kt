/*
 * Shows a confirmation screen after a submission: a top bar with a close button, a checkmark,
 * three success texts, a tappable customer-service prompt and an OK button. The public entry point
 * collects a contact form URL from the view model and binds it into a no-argument click callback.
 * The content function therefore works only with two plain lambdas and can be rendered without a
 * view model. The close button and the OK button both call the same onDismiss.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.appendSpace

@Composable
fun SmilesSubmittedScreen(
	onDismiss: () -> Unit,
	onContactUsClick: (contactUsFormUrl: String?) -> Unit,
	modifier: Modifier = Modifier,
	viewModel: SmilesSubmittedViewModel = hiltViewModel(),
) {
	// Collection runs only while the lifecycle is at least STARTED, and the by delegate makes each
	// new URL value available to the click lambda below.
	val contactFormUrl by viewModel.contactUsFormUrl.collectAsStateWithLifecycle()

	// The wrapping lambda reads contactFormUrl when the click happens, so the caller gets the
	// latest collected value, which the callback type allows to be null; navigationBarsPadding
	// keeps the buttons above the system navigation bar.
	SmilesSubmittedScreenContent(
		onDismiss = onDismiss,
		onContactUsClick = { onContactUsClick(contactFormUrl) },
		modifier = modifier.navigationBarsPadding(),
	)
}

@Composable
internal fun SmilesSubmittedScreenContent(
	onDismiss: () -> Unit,
	onContactUsClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Builds one string from two spans: a regular onBackground phrase, then a bold
	// primary-coloured phrase; stringResource can be called here because the builder lambda runs
	// inline during composition.
	val errorMessageAnnotatedString = buildAnnotatedString {
		withStyle(
			ScootersTheme.typography.titleSmallRegular
				.copy(color = ScootersTheme.colorScheme.onBackground)
				.toSpanStyle(),
		) {
			append(stringResource(R.string.did_not_receive_email))
			appendSpace()
		}
		withStyle(
			ScootersTheme.typography.titleSmallBold
				.copy(color = ScootersTheme.colorScheme.primary)
				.toSpanStyle(),
		) {
			append(stringResource(R.string.contact_customer_service))
		}
	}

	Column(
		modifier = modifier
			.fillMaxSize()
			.background(ScootersTheme.colorScheme.surface)
	) {
		ScootersTopAppBar(
			navigationButtonState = AppBarButtonStateDefaults.closeButtonState(onDismiss)
		)
		// verticalScroll comes before padding, so the padding belongs to the scrolled content and
		// scrolls with it instead of staying fixed around the viewport.
		Column(
			Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
				.padding(
					start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
					top = 80.dp,
					end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
					bottom = 24.dp,
				),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// A null contentDescription marks the checkmark as decorative, so screen readers skip
			// it.
			Image(
				painter = painterResource(R.drawable.ic_checkmark_secondary),
				contentDescription = null,
				modifier = Modifier.height(42.dp)
			)

			Spacer(Modifier.height(16.dp))

			// mergeDescendants makes accessibility services read the success label, header and
			// description as a single node.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.semantics(mergeDescendants = true) {},
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// Kotlin's uppercase() uses Locale.ROOT, so the casing does not depend on the
				// device locale.
				Text(
					modifier = Modifier.testTag(ComposeTestTags.SelfServiceSmiles.SmilesSubmitted.Text.SUCCESS.identifier),
					text = stringResource(R.string.success).uppercase(),
					style = ScootersTheme.typography.labelMediumBold,
					color = ScootersTheme.colorScheme.secondary,
					textAlign = TextAlign.Center,
				)

				Spacer(Modifier.height(16.dp))

				Text(
					modifier = Modifier.testTag(ComposeTestTags.SelfServiceSmiles.SmilesSubmitted.Text.SMILES_SUBMITTED_HEADER.identifier),
					text = stringResource(R.string.smiles_submitted),
					style = ScootersTheme.typography.displayMediumBold,
					color = ScootersTheme.colorScheme.onBackground,
					textAlign = TextAlign.Center,
				)

				Spacer(Modifier.height(12.dp))

				Text(
					modifier = Modifier.testTag(ComposeTestTags.SelfServiceSmiles.SmilesSubmitted.Text.PROCESSING_DISCLAIMER.identifier),
					text = stringResource(R.string.smiles_submitted_description),
					style = ScootersTheme.typography.titleSmallRegular,
					color = ScootersTheme.colorScheme.onBackgroundSecondary,
					textAlign = TextAlign.Center,
				)
			}

			Spacer(Modifier.weight(1f))
			// This fixed spacer keeps at least 16dp between the texts and the prompt, whatever
			// size the weighted spacer above ends up with.
			Spacer(Modifier.height(16.dp))

			// The clickable modifier covers the whole annotated text, so tapping either phrase
			// triggers onContactUsClick, not just the bold one.
			Text(
				modifier = Modifier
					.testTag(ComposeTestTags.SelfServiceSmiles.SmilesSubmitted.Text.CUSTOMER_SERVICE_PROMPT.identifier)
					.clickable { onContactUsClick() },
				text = errorMessageAnnotatedString,
				textAlign = TextAlign.Center,
			)

			Spacer(Modifier.height(24.dp))

			// This button routes to the same onDismiss as the top bar's close button, so both ways
			// out behave identically.
			PrimaryButton(
				modifier = Modifier
					.testTag(ComposeTestTags.SelfServiceSmiles.SmilesSubmitted.Button.OKAY.identifier)
					.fillMaxWidth(),
				text = stringResource(R.string.okay),
				onClick = onDismiss,
			)
		}
	}
}

/**
 * Wraps the content in ScootersTheme because the content reads typography, colours and dimensions
 * from it, and passes no-op lambdas for both callbacks.
 */
@Composable
private fun SmilesSubmittedScreenContentPreview() {
	ScootersTheme {
		SmilesSubmittedScreenContent(
			onDismiss = {},
			onContactUsClick = {},
		)
	}
}

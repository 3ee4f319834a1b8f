/*
 * Builds the sign-up screen as three layered composables: CreateAccountScreen reads flows from
 * CreateAccountViewModel, CreateAccountScreenContent turns one CreateAccountUiState into the page,
 * and CreateAccountForm draws the fields from a CreateAccountFormInputState. Data flows down as
 * state, and every edit or click flows back up as a callback into the view-model, which emits the
 * next state. The screen checks two exits in order: if the user is already signed in it leaves
 * before reading any form state, and on Success it hands the email to onSuccess and draws nothing.
 * Loading, Editing and Error all carry form input, so the form stays visible, with a progress
 * indicator or an error dialog added for the last two.
 */
package com.melvilor.ui.authentication.createaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.forms.toErrorString
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.authentication.createaccount.models.CreateAccountFormInputState
import com.melvilor.ui.authentication.createaccount.models.CreateAccountUiState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.CheckboxField
import com.melvilor.ui.common.composables.DatePickerTextField
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.SelectField
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.PhoneNumberVisualTransformation
import com.melvilor.utils.appendSpace
import com.melvilor.utils.launchCustomTab
import java.time.LocalDate
import kotlinx.collections.immutable.toPersistentList

/**
 * Create an account for a new customer.
 *
 * @param viewModel The view-model managing the state of this view.
 * @param onBackClick Callback to handle back button presses
 * @param onSuccess Callback to handle success
 */
@Composable
fun CreateAccountScreen(
    onUserSignedIn: () -> Unit,
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
    onSuccess: (email: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateAccountViewModel = hiltViewModel(),
) {
    // Only a value equal to true leaves the screen; false, and null if the flow can carry it, fall
    // through to the normal form.
    val isUserSignedIn by viewModel.isUserSignedIn.collectAsStateWithLifecycle()
    if (isUserSignedIn == true) {
        // The user is already signed in, leave this screen.
        LaunchedEffect(Unit) {
            onUserSignedIn()
        }
        // onUserSignedIn is called from an effect rather than from composition, so it runs once
        // and not again on every recomposition while the user stays signed in.
        return
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val createAccountUiState by viewModel.createAccountUiState.collectAsStateWithLifecycle()
    val privacyPolicyUrl by viewModel.privacyPolicyUrl.collectAsStateWithLifecycle()
    val termsOfUseUrl by viewModel.termsOfUseUrl.collectAsStateWithLifecycle()
    // A property delegated with by cannot be smart cast, so the state is copied into a plain local
    // that the is checks below can narrow.
    val currentUiState = createAccountUiState

    // Keyed on both the state and the callback: the effect restarts whenever either changes, and
    // it calls onSuccess again on each restart that sees a Success state.
    LaunchedEffect(currentUiState, onSuccess) {
        with(currentUiState) {
            if (this is CreateAccountUiState.Success) {
                // email here is the Success state's own property, reached through the with
                // receiver, not a form field.
                onSuccess(email)
            }
        }
    }

    if (currentUiState is CreateAccountUiState.Success) {
        // Return here, do not show the content below,
        // as we will wait for the navigation to the next screen to occur.
        return
    }

    // The content composable takes only values and lambdas, so it can render without a view-model,
    // as the preview at the end does with no-op callbacks.
    CreateAccountScreenContent(
        uiState = currentUiState,
        onBackClick = onBackClick,
        onSignInClick = onSignInClick,
        onErrorDialogDismiss = viewModel::onErrorDialogDismiss,
        onFirstNameChange = viewModel::onFirstNameChange,
        onLastNameChange = viewModel::onLastNameChange,
        onEmailChange = viewModel::onEmailChange,
        onConfirmEmailChange = viewModel::onConfirmEmailChange,
        onPhoneNumberChange = viewModel::onPhoneNumberChange,
        onBirthdayChange = viewModel::onBirthdayChange,
        onGenderChange = viewModel::onGenderChange,
        onAllowEmailsChange = viewModel::onAllowEmailsChange,
        onAllowTextsChange = viewModel::onAllowTextsChange,
        onCreateAccountClick = viewModel::onCreateAccountClick,
        privacyPolicyUrl = privacyPolicyUrl,
        termsOfUseUrl = termsOfUseUrl,
        modifier = modifier,
    )
}

/**
 * Stateless rendering of one CreateAccountUiState: it picks the form input out of the state, draws
 * the top bar and the form, and then adds a progress indicator for Loading or an error dialog for
 * Error, outside the scrolling column.
 */
@Composable
fun CreateAccountScreenContent(
    uiState: CreateAccountUiState,
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
    onErrorDialogDismiss: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onConfirmEmailChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onBirthdayChange: (LocalDate) -> Unit,
    onGenderChange: (String) -> Unit,
    onAllowEmailsChange: (Boolean) -> Unit,
    onAllowTextsChange: (Boolean) -> Unit,
    onCreateAccountClick: () -> Unit,
    privacyPolicyUrl: String?,
    termsOfUseUrl: String?,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps this flag across configuration changes such as rotation, unlike plain
    // remember.
    var showErrorDialog by rememberSaveable { mutableStateOf(value = false) }
    // Restarts whenever uiState changes by equality; an Error state sets the saved flag to true,
    // and the dialog's dismiss handler sets it back to false.
    LaunchedEffect(uiState) {
        if (uiState is CreateAccountUiState.Error) {
            showErrorDialog = true
        }
    }

    // As an expression, this when must cover every CreateAccountUiState subtype; only Success has
    // no form input, so only then is the form body skipped.
    val formInputState = when (uiState) {
        is CreateAccountUiState.Loading -> uiState.formInputState
        is CreateAccountUiState.Editing -> uiState.formInputState
        is CreateAccountUiState.Error -> uiState.formInputState
        is CreateAccountUiState.Success -> null
    }

    // Modifier order matters here: the background is drawn before scrolling and padding, so it
    // fills the whole area, while systemBarsPadding and the bottom margin apply to the scrolled
    // content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ScootersTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(bottom = ScootersTheme.dimensions.contentMarginBottomDefault),
    ) {
        // App Top Bar
        ExpansiveTopAppBar(
            title = stringResource(R.string.create_account),
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(
                onClick = onBackClick,
                testTag = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier,
            ),
        )

        // The top bar is outside this check, so the back button stays available even when there is
        // no form to show.
        if (formInputState != null) {
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.height(6.dp))
                // An explanation line: "first let us know a little about yourself"
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                    text = stringResource(R.string.first_let_us_know_a_little_about_you),
                    style = ScootersTheme.typography.titleMediumRegular,
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                )

                Spacer(modifier = Modifier.height(24.dp))

                CreateAccountForm(
                    formInputState = formInputState,
                    onFirstNameChange = onFirstNameChange,
                    onLastNameChange = onLastNameChange,
                    onEmailChange = onEmailChange,
                    onConfirmEmailChange = onConfirmEmailChange,
                    onPhoneNumberChange = onPhoneNumberChange,
                    onBirthdayChange = onBirthdayChange,
                    onGenderChange = onGenderChange,
                    onAllowEmailsChange = onAllowEmailsChange,
                    onAllowTextsChange = onAllowTextsChange,
                    privacyPolicyUrl = privacyPolicyUrl,
                    termsOfUseUrl = termsOfUseUrl,
                    onCreateAccountClick = onCreateAccountClick,
                )

                // Show "Already have an account? Sign in" text.
                // Clicking on it triggers onSignInClick.
                Spacer(modifier = Modifier.height(16.dp))
                // clickable is applied before padding, so the tap target covers the full width,
                // including the horizontal margins.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSignInClick() }
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                        .testTag(ComposeTestTags.Auth.Text.ALREADY_HAVE_ACCOUNT_SIGN_IN.identifier),
                    text = stringResource(id = R.string.already_have_account_sign_in),
                    style = ScootersTheme.typography.titleSmallBold,
                    color = ScootersTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    // Loading still carries formInputState, so the form stays on screen under the indicator; the
    // form's own fields read disableAllInputs to decide whether they accept input.
    if (uiState is CreateAccountUiState.Loading) {
        ScootersProgressIndicator()
    }

    // The dialog stays composed for as long as uiState is Error, regardless of the local flag.
    // Closing it depends on the state that follows onErrorDialogDismiss.
    if (uiState is CreateAccountUiState.Error) {
        ErrorDialog(
            onPrimaryButtonClickOrDismiss = {
                showErrorDialog = false
                onErrorDialogDismiss()
            },
            dialogDetails = uiState.errorType.errorMessageDetailsOrNull(),
        )
    }
}

/**
 * A Create Account form to allow new customer to review and edit their info before creating
 * an account.
 */
@Composable
fun CreateAccountForm(
    formInputState: CreateAccountFormInputState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onConfirmEmailChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onBirthdayChange: (LocalDate) -> Unit,
    onGenderChange: (String) -> Unit,
    onAllowEmailsChange: (Boolean) -> Unit,
    onAllowTextsChange: (Boolean) -> Unit,
    privacyPolicyUrl: String?,
    termsOfUseUrl: String?,
    onCreateAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is needed both to turn field errors into strings and to launch the links below.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Every legal link opens through launchCustomTab with the context captured here.
    val onLinkClick = { url: String -> context.launchCustomTab(url) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
    ) {
        // isError and supportingText both come from firstNameError. A null error means no error state
        // and an empty message. Next moves focus to the field below.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.FIRST_NAME.identifier),
            label = stringResource(R.string.first_name),
            value = formInputState.firstName,
            isError = formInputState.firstNameError != null,
            supportingText = formInputState.firstNameError?.toErrorString(context) ?: "",
            onValueChange = onFirstNameChange,
            enabled = !formInputState.disableAllInputs,
            singleLine = true,
            imeAction = ImeAction.Next,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) },
        )

        // Each spacer uses the shared input margin, so the gap between fields comes from one theme
        // value.
        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.LAST_NAME.identifier),
            label = stringResource(R.string.last_name),
            value = formInputState.lastName,
            isError = formInputState.lastNameError != null,
            supportingText = formInputState.lastNameError?.toErrorString(context) ?: "",
            onValueChange = onLastNameChange,
            enabled = !formInputState.disableAllInputs,
            singleLine = true,
            imeAction = ImeAction.Next,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) },
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // Email and phone pass fieldNameRes to toErrorString so their message names the field; the
        // other text fields use the variant without it.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.EMAIL.identifier),
            label = stringResource(R.string.email),
            value = formInputState.email,
            isError = formInputState.emailError != null,
            supportingText = formInputState.emailError?.toErrorString(
                context = context,
                fieldNameRes = R.string.error_suffix_email_address,
            ) ?: "",
            onValueChange = onEmailChange,
            enabled = !formInputState.disableAllInputs,
            singleLine = true,
            imeAction = ImeAction.Next,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) },
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // Confirm email is its own field with its own error. Any check that it matches email
        // happens outside this composable.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.CONFIRM_EMAIL.identifier),
            label = stringResource(R.string.confirm_email),
            value = formInputState.confirmEmail,
            isError = formInputState.confirmEmailError != null,
            supportingText = formInputState.confirmEmailError?.toErrorString(context) ?: "",
            onValueChange = onConfirmEmailChange,
            enabled = !formInputState.disableAllInputs,
            singleLine = true,
            imeAction = ImeAction.Next,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) },
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // The field holds phoneNumberStripped, and PhoneNumberVisualTransformation formats only
        // what is drawn. The typed string that reaches onPhoneNumberChange is the unformatted one.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.PHONE_NUMBER.identifier),
            label = stringResource(R.string.phone_number),
            value = formInputState.phoneNumberStripped,
            isError = formInputState.phoneNumberError != null,
            supportingText = formInputState.phoneNumberError?.toErrorString(
                context = context,
                fieldNameRes = R.string.error_suffix_phone_number,
            ) ?: "",
            onValueChange = onPhoneNumberChange,
            keyboardType = KeyboardType.Number,
            enabled = !formInputState.disableAllInputs,
            singleLine = true,
            imeActionListener = { keyboardController?.hide() },
            visualTransformation = PhoneNumberVisualTransformation(),
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // The picker gets the display string to show and the LocalDate to start from as separate
        // values. Its supportingText is always empty, so no validation message ever appears under the
        // birthday.
        DatePickerTextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.BIRTHDAY.identifier),
            placeholder = stringResource(R.string.birthday_optional),
            onDateChange = onBirthdayChange,
            value = formInputState.birthdayDisplayName,
            dateValue = formInputState.birthdayLocalDate,
            supportingText = "",
            enabled = !formInputState.disableAllInputs,
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // The options become a persistent list so the field receives an immutable collection. With
        // no gender chosen, the value falls back to an empty string.
        SelectField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.TextField.GENDER.identifier),
            label = stringResource(R.string.gender_optional),
            options = formInputState.genderDisplayOptions.toPersistentList(),
            supportingText = "",
            value = formInputState.gender?.displayName ?: "",
            onValueChange = onGenderChange,
            optionTestTagPrefix = "genderOption",
            enabled = !formInputState.disableAllInputs,
        )

        // Horizontal Divider
        Spacer(modifier = Modifier.height(8.dp))

        HorizontalDivider(
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.surfaceVariant,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Both checkboxes are disabled together with the text fields through disableAllInputs, the
        // one flag that locks the whole form.
        CheckboxField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Checkbox.ALLOW_EMAILS.identifier),
            isChecked = formInputState.allowEmails,
            onCheckedChange = onAllowEmailsChange,
            text = stringResource(R.string.email_me_offers),
            enabled = !formInputState.disableAllInputs,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // This checkbox aligns its text to the top rather than using the default alignment of the
        // one above.
        CheckboxField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Checkbox.ALLOW_TEXTS.identifier),
            isChecked = formInputState.allowTexts,
            onCheckedChange = onAllowTextsChange,
            text = stringResource(R.string.text_me_offers),
            enabled = !formInputState.disableAllInputs,
            textAlignment = Alignment.Top,
        )
        // The legalese text below is separate from the checkbox, so tapping it does not toggle
        // allowTexts.
        Spacer(modifier = Modifier.height(8.dp))
        // Legalese line under the "text me offers" line
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp)
                .testTag(ComposeTestTags.Auth.Text.ALLOWS_TEXTS_LEGALESE.identifier),
            text = stringResource(R.string.text_me_offers_description),
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            style = ScootersTheme.typography.bodySmallRegular,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Horizontal Divider
        HorizontalDivider(
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.surfaceVariant,
        )

        // The spacers and divider above separate the optional preferences from the terms text and
        // the submit button.
        Spacer(modifier = Modifier.height(24.dp))

        // Privacy policy and terms of use are declared as one text with two
        // "LinkAnnotation"s.
        val legalTextStyle = ScootersTheme.typography.bodyMediumRegular
        val primaryColor = ScootersTheme.colorScheme.primary
        // Both link styles take the body text style and recolor it with the primary color plus an
        // underline, then reduce it to a SpanStyle, which TextLinkStyles expects.
        val privacyLinkStyles = TextLinkStyles(
            style = legalTextStyle
                .copy(color = primaryColor, textDecoration = TextDecoration.Underline)
                .toSpanStyle(),
        )
        val termsLinkStyles = TextLinkStyles(
            style = legalTextStyle
                .copy(color = primaryColor, textDecoration = TextDecoration.Underline)
                .toSpanStyle(),
        )
        // Builds one annotated string: prefix, a line break, the privacy link, connecting words
        // between spaces, the terms link, and a suffix. The two link spans are the only clickable
        // parts.
        val annotatedText = buildAnnotatedString {
            append(stringResource(R.string.privacy_and_terms_prefix))
            append('\n')
            // A null URL becomes an empty string, so the link span is still built and still
            // clickable when a URL has not arrived yet.
            val privacyPolicyUrlValue = privacyPolicyUrl.orEmpty()
            // Because a linkInteractionListener is given, Compose calls it on click instead of
            // opening the url through its default handler; the url itself stays on the annotation,
            // and the click goes through launchCustomTab.
            withLink(
                link = LinkAnnotation.Url(
                    url = privacyPolicyUrlValue,
                    styles = privacyLinkStyles,
                    linkInteractionListener = { onLinkClick(privacyPolicyUrl.orEmpty()) },
                ),
            ) {
                append(stringResource(R.string.privacy_policy))
            }
            appendSpace()
            append(stringResource(R.string.privacy_and_terms_between_links))
            appendSpace()
            // The terms link follows the same steps as the privacy link, with its own
            // null-to-empty fallback.
            val termsOfUrlValue = termsOfUseUrl.orEmpty()
            withLink(
                link = LinkAnnotation.Url(
                    url = termsOfUrlValue,
                    styles = termsLinkStyles,
                    linkInteractionListener = { onLinkClick(termsOfUseUrl.orEmpty()) },
                ),
            ) {
                append(stringResource(R.string.terms_of_use))
            }
            append(stringResource(R.string.privacy_and_terms_suffix))
        }
        // mergeDescendants folds the text and its link spans into one semantics node, so tests and
        // accessibility services find them under one test tag.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Text.TERMS_ACCEPTANCE.identifier)
                .semantics(mergeDescendants = true) {},
            text = annotatedText,
            textAlign = TextAlign.Center,
            style = legalTextStyle,
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Submission is gated only by isSubmitButtonEnabled. Whether that flag accounts for
        // disableAllInputs is decided where the form state is built.
        PrimaryButton(
            onClick = onCreateAccountClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.Auth.Button.CREATE_ACCOUNT.identifier),
            text = stringResource(R.string.create_account),
            enabled = formInputState.isSubmitButtonEnabled,
        )
    }
}

/**
 * Renders the content in an Editing state with a default CreateAccountFormInputState and no-op
 * callbacks. The null URLs take the empty-string fallback of the legal links.
 */
@Composable
private fun CreateAccountScreenContentPreview() {
    // Wrapped in ScootersTheme because the content reads colors, typography and dimensions from
    // it.
    ScootersTheme {
        CreateAccountScreenContent(
            uiState = CreateAccountUiState.Editing(
                formInputState = CreateAccountFormInputState(),
            ),
            onBackClick = {},
            onSignInClick = {},
            onErrorDialogDismiss = {},
            onFirstNameChange = {},
            onLastNameChange = {},
            onEmailChange = {},
            onConfirmEmailChange = {},
            onPhoneNumberChange = {},
            onBirthdayChange = {},
            onGenderChange = {},
            onAllowEmailsChange = {},
            onAllowTextsChange = {},
            onCreateAccountClick = {},
            privacyPolicyUrl = null,
            termsOfUseUrl = null,
        )
    }
}

/*
 * Renders the account settings screen and sends its clicks to navigation callbacks or to web pages
 * opened in a custom tab. SettingsScreen collects user data, URLs and a redirect flag from the
 * view model, and shows a loading indicator, nothing past the app bar on error, or the content on
 * success. SettingsScreenContent holds no state: it builds its sections from whether a signed-in
 * user and a deletion URL are present, and reports each click back as a SettingsListItem. Account
 * deletion takes two steps: the list item only raises a flag held in SettingsScreen, and the
 * confirmation dialog opens the URL. The two previews show the signed-in and guest layouts.
 */
package com.melvilor.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.SettingsListItem.APP_TUTORIAL
import com.melvilor.ui.settings.SettingsListItem.CARDS_AND_PAYMENTS
import com.melvilor.ui.settings.SettingsListItem.DELETE_ACCOUNT
import com.melvilor.ui.settings.SettingsListItem.FAQS
import com.melvilor.ui.settings.SettingsListItem.PERSONAL_INFO
import com.melvilor.ui.settings.SettingsListItem.PRIVACY_POLICY
import com.melvilor.ui.settings.SettingsListItem.SUBMIT_FEEDBACK
import com.melvilor.ui.settings.SettingsListItem.TERMS_OF_USE
import com.melvilor.ui.settings.SettingsListItem.TRANSACTION_HISTORY
import com.melvilor.ui.settings.composables.SettingsSections
import com.melvilor.ui.settings.composables.UserNameAndEmail
import com.melvilor.ui.settings.composables.VersionAndAttributions
import com.melvilor.utils.launchCustomTab

/**
 * App's settings screen
 *
 * @param onBackClick called when the back button is clicked
 * @param onRedirectToHomeScreen called when the user has to be redirected to the home screen
 * @param onPersonalInfoItemClick called when the personal info item is clicked
 * @param onCardsAndPaymentItemClick called when the cards and payment item is clicked
 * @param onTransactionHistoryItemClick called when the transaction history item is clicked
 * @param onFaqsItemClick called when the FAQS item is clicked
 * @param onAppTutorialItemClick called when the app tutorial item is clicked
 * @param onSignInClick called when the user wants to sign in
 * @param onVersionClick called when the version row is clicked
 * @param onAttributionsClick called when the attributions item is clicked
 * @param modifier modifier passed to the root layout
 * @param viewModel main model for this screen
 */
@Composable
fun SettingsScreen(
    onBackClick: () -> Unit,
    onRedirectToHomeScreen: () -> Unit,
    onPersonalInfoItemClick: () -> Unit,
    onCardsAndPaymentItemClick: () -> Unit,
    onTransactionHistoryItemClick: () -> Unit,
    onFaqsItemClick: () -> Unit,
    onAppTutorialItemClick: () -> Unit,
    onSignInClick: () -> Unit,
    onVersionClick: () -> Unit,
    onAttributionsClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Each flow is collected with the lifecycle, so the screen gets no updates while it is below
    // the started state.
    val userDataState by viewModel.userDataState.collectAsStateWithLifecycle()
    val deleteAccountUrl by viewModel.deleteAccountUrl.collectAsStateWithLifecycle()
    val termsOfUseUrl by viewModel.termsOfUseUrl.collectAsStateWithLifecycle()
    val privacyPolicyUrl by viewModel.privacyPolicyUrl.collectAsStateWithLifecycle()
    val contactUsFormUrl by viewModel.contactUsFormUrl.collectAsStateWithLifecycle()
    val redirectToWelcomeScreen by viewModel.redirectToWelcomeScreen.collectAsStateWithLifecycle()

    // The effect below is keyed only on the flag, so a new callback passed in by the caller would
    // not restart it. Wrapping the callback here means the effect still calls the latest one.
    val updatedOnRedirectToHomeScreen by rememberUpdatedState(onRedirectToHomeScreen)

    // The effect restarts each time the flag changes and calls the callback only when the flag is
    // true. A flag that is already true when the screen first composes triggers the callback once.
    LaunchedEffect(redirectToWelcomeScreen) {
        if (redirectToWelcomeScreen) {
            updatedOnRedirectToHomeScreen()
        }
    }

    // Dialog visibility survives recomposition through remember, and goes back to false if
    // SettingsScreen leaves the composition.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // The context is read during composition so the click lambdas below can launch custom tabs
    // with it.
    val context = LocalContext.current
    Column(
        modifier = modifier.background(ScootersTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The app bar sits above the `when`, so it is drawn in the loading, error and success
        // states alike.
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(
                onBackClick,
                testTag = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier,
            ),
            title = stringResource(id = R.string.account),
        )

        // Copying the state into a local val lets the `is` branches smart-cast it, which the
        // delegated property does not allow.
        when (val state = userDataState) {
            // The error branch returns from the Column lambda, so only the app bar stays visible.
            // The dialog code after the Column still runs.
            DataState.Loading -> ScootersProgressIndicator()
            is DataState.Error -> return@Column
            is DataState.Success -> {
                // If the data is not signed in, or is signed in but not an AuthenticatedUser, the
                // value is null and the content uses the guest layout.
                val authenticatedUser = with(state.data) {
                    if (isSignedIn()) this as? User.AuthenticatedUser
                    else null
                }

                // The content never sees the view model. It gets the user, the deletion URL and
                // callbacks, and the item clicks are mapped to actions here.
                SettingsScreenContent(
                    user = authenticatedUser,
                    deleteAccountUrl = deleteAccountUrl,
                    onSettingsListItemClick = { settingsListItemClick ->
                        when (settingsListItemClick) {
                            // The profile, FAQ and tutorial items are passed to the caller's
                            // navigation callbacks without any change.
                            PERSONAL_INFO -> onPersonalInfoItemClick()
                            CARDS_AND_PAYMENTS -> onCardsAndPaymentItemClick()
                            TRANSACTION_HISTORY -> onTransactionHistoryItemClick()
                            FAQS -> onFaqsItemClick()
                            // Feedback, terms and privacy items open the URL taken from the view
                            // model in a custom tab instead of navigating.
                            SUBMIT_FEEDBACK -> context.launchCustomTab(contactUsFormUrl)
                            APP_TUTORIAL -> onAppTutorialItemClick()
                            TERMS_OF_USE -> context.launchCustomTab(termsOfUseUrl)
                            PRIVACY_POLICY -> context.launchCustomTab(privacyPolicyUrl)
                            // The delete item only shows the confirmation dialog. Nothing is
                            // opened until the user confirms there.
                            DELETE_ACCOUNT -> showDeleteDialog = true
                        }
                    },
                    onVersionClick = onVersionClick,
                    onAttributionsClick = onAttributionsClick,
                    onSignInCLick = onSignInClick,
                    onSignOutClick = viewModel::signOut,
                )
            }
        }
    }

    // The dialog is declared after the Column. Dismissing it and pressing the primary button both
    // just clear the flag.
    if (showDeleteDialog) {
        CustomDialog(
            onDismissRequest = { showDeleteDialog = false },
            titleText = stringResource(id = R.string.confirm_deletion_request_title),
            descriptionText = stringResource(id = R.string.confirm_deletion_request_description),
            primaryButtonText = stringResource(id = R.string.cancel),
            onPrimaryButtonClick = { showDeleteDialog = false },
            secondaryButtonText = stringResource(id = R.string.send_request),
            onSecondaryButtonClick = {
                context.launchCustomTab(deleteAccountUrl)
                showDeleteDialog = false
            },
        )
    }
}

/**
 * Builds the section list and buttons from the user and deletion URL alone, which lets the
 * previews below render it without a view model.
 */
@Composable
internal fun SettingsScreenContent(
    user: User.AuthenticatedUser?,
    deleteAccountUrl: String?,
    onSettingsListItemClick: (SettingsListItem) -> Unit,
    onVersionClick: () -> Unit,
    onAttributionsClick: () -> Unit,
    onSignInCLick: () -> Unit,
    onSignOutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null user gives one help section with five items. A signed-in user gives a three-item
    // profile section plus a help section of five or six items.
    val settingsSections =
        if (user == null)
            // Every entry here is non-null, so listOfNotNull keeps all five. The guest list never
            // contains the delete item, whatever the URL.
            listOf(
                SettingsSection(
                    titleResId = R.string.help_policies,
                    testTag = ComposeTestTags.Settings.SectionHeader.HELP_AND_POLICIES.identifier,
                    listItems = listOfNotNull(
                        FAQS,
                        SUBMIT_FEEDBACK,
                        APP_TUTORIAL,
                        TERMS_OF_USE,
                        PRIVACY_POLICY,
                    ),
                ),
            )
        else listOf(
            SettingsSection(
                titleResId = R.string.profile,
                testTag = ComposeTestTags.Settings.SectionHeader.PROFILE.identifier,
                listItems = listOf(PERSONAL_INFO, CARDS_AND_PAYMENTS, TRANSACTION_HISTORY),
            ),
            SettingsSection(
                titleResId = R.string.help_policies,
                testTag = ComposeTestTags.Settings.SectionHeader.HELP_AND_POLICIES.identifier,
                listItems = buildList {
                    add(FAQS)
                    add(SUBMIT_FEEDBACK)
                    add(APP_TUTORIAL)
                    add(TERMS_OF_USE)
                    add(PRIVACY_POLICY)
                    // Account deletion is only offered when a deletion URL is available
                    if (!deleteAccountUrl.isNullOrBlank()) {
                        // For example, a null or all-blank URL leaves the help section at five
                        // items, while a non-blank URL adds this sixth item.
                        add(DELETE_ACCOUNT)
                    }
                },
            ),
        )

    // Scrolling comes first so the navigation-bar inset and the 36dp bottom padding are inside the
    // scrolled content and reached at its end.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(bottom = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header appears only for a signed-in user. Its name joins the first and last name
        // with one space, so the preview's user shows as "Jane Doe".
        if (user != null) with(user) {
            UserNameAndEmail(
                name = "$firstName $lastName",
                email = email,
                modifier = Modifier.padding(top = 24.dp),
            )
        }

        // Each section's clicks report the tapped enum value through the single callback, and
        // SettingsScreen decides the action.
        SettingsSections(settingsSections, onSettingsListItemClick = onSettingsListItemClick)
        Spacer(modifier = Modifier.height(20.dp))
        // The button depends on the same null check as the sections, so signed-in users see
        // sign-out and guests see sign-in.
        if (user != null) {
            PrimaryButton(
                onClick = onSignOutClick,
                text = stringResource(id = R.string.sign_out),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag(ComposeTestTags.Settings.Buttons.SIGN_OUT.identifier),
            )
        } else {
            PrimaryButton(
                onClick = onSignInCLick,
                text = stringResource(id = R.string.sign_in),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag(ComposeTestTags.Settings.Buttons.SIGN_IN.identifier),
            )
        }
        // The version and attributions row is centred under the button and shown for guests and
        // signed-in users alike.
        Spacer(modifier = Modifier.height(32.dp))
        VersionAndAttributions(
            onVersionClick = onVersionClick,
            onAttributionsClick = onAttributionsClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * With a user and a non-blank deletion URL, this preview shows the name header, the profile
 * section, six help items and the sign-out button.
 */
@Composable
@Preview
private fun SettingsScreenContentPreview() {
    ScootersTheme {
        SettingsScreenContent(
            user = User.AuthenticatedUser(
                levelUpId = "someId",
                scid = "someId",
                firstName = "Jane",
                lastName = "Doe",
                email = "jane.doe@mail.example",
                phone = "0000000000",
                birthday = null,
                gender = null,
                favoriteRestaurants = null,
                emailOptIn = false,
                smsOptIn = false,
                registrationDate = java.time.OffsetDateTime.MIN,
                memberSince = java.time.OffsetDateTime.MIN,
            ),
            deleteAccountUrl = "https://accounts.example/request-delete",
            onSettingsListItemClick = { },
            onVersionClick = {},
            onAttributionsClick = {},
            onSignInCLick = {},
            onSignOutClick = {},
        )
    }
}

/**
 * With no user and no URL, this preview shows only the five-item help section, the sign-in button
 * and the version row.
 */
@Composable
@Preview
private fun SettingsScreenContentGuestPreview() {
    ScootersTheme {
        SettingsScreenContent(
            user = null,
            deleteAccountUrl = null,
            onSettingsListItemClick = { },
            onVersionClick = {},
            onAttributionsClick = {},
            onSignInCLick = {},
            onSignOutClick = {},
        )
    }
}

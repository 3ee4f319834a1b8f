/*
 * Enumerates the fixed rows a settings screen can show. Each row is paired with the string
 * resource for its title and the identifier that UI tests use to find it. Reordering the constants
 * changes their ordinals and the order that entries and values() return.
 */
package com.melvilor.ui.settings

import androidx.annotation.StringRes
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags

enum class SettingsListItem(@StringRes val titleResId: Int, val testTag: String) {
    PERSONAL_INFO(
        R.string.personal_info,
        ComposeTestTags.Settings.ListItems.PERSONAL_INFO.identifier
    ),
    CARDS_AND_PAYMENTS(
        R.string.cards_and_payment,
        ComposeTestTags.Settings.ListItems.CARDS_AND_PAYMENTS.identifier
    ),
    TRANSACTION_HISTORY(
        R.string.transaction_history,
        ComposeTestTags.Settings.ListItems.TRANSACTION_HISTORY.identifier
    ),
    FAQS(
        R.string.faqs,
        ComposeTestTags.Settings.ListItems.FAQS.identifier
    ),
    SUBMIT_FEEDBACK(
        R.string.submit_feedback,
        ComposeTestTags.Settings.ListItems.SUBMIT_FEEDBACK.identifier
    ),
    APP_TUTORIAL(
        R.string.app_tutorial,
        ComposeTestTags.Settings.ListItems.APP_TUTORIAL.identifier
    ),
    TERMS_OF_USE(
        R.string.terms_of_use,
        ComposeTestTags.Settings.ListItems.TERMS_OF_USE.identifier
    ),
    PRIVACY_POLICY(
        R.string.privacy_policy,
        ComposeTestTags.Settings.ListItems.PRIVACY_POLICY.identifier
    ),
    DELETE_ACCOUNT(
        R.string.delete_account,
        ComposeTestTags.Settings.ListItems.DELETE_ACCOUNT.identifier
    )
}

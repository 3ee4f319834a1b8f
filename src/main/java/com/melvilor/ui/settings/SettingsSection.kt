/*
 * Groups settings list items under one section heading that has a title and a test tag.
 */
package com.melvilor.ui.settings

import androidx.annotation.StringRes

data class SettingsSection(
    @StringRes val titleResId: Int,
    val testTag: String,
    val listItems: List<SettingsListItem>,
)

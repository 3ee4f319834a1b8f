/*
 * Holds a preview lambda that renders StatusBadgesScreenContent with mock badges and an empty
 * String callback.
 */
package com.melvilor.ui.rewards.statusbadges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melvilor.ui.rewards.statusbadges.models.mocks.statusBadgesUiModelMock

internal val statusBadgesScreenContentPreview: @Composable() () -> Unit = { StatusBadgesScreenContent(statusBadgesUiModelMock, remember { { _: String -> } }) }

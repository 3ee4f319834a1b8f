/*
 * Holds one shared composable lambda that draws LevelsBenefitsScreenContent with the mock levels
 * turned into a persistent list and an empty callback.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.levelsbenefits.models.mocks.levelsMock

import kotlinx.collections.immutable.toPersistentList

/**
 * The lambda lives in an object field, so every caller gets the same instance instead of building
 * a new lambda on each composition.
 */
internal object `ComposableSingletons$LevelsBenefitsScreenKt` {

    // Screen content filled with mock levels
    internal val `lambda$-2080800550`: @Composable () -> Unit = {
        LevelsBenefitsScreenContent(
            levelsMock.toPersistentList(),
            {},
        )
    }
}

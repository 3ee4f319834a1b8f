/*
 * Shows the reward store's available smiles as a tappable row with a trailing arrow. The public
 * composable collects a nullable count from HomeViewModel and passes only a non-null value to the
 * private stateless content, which draws the row. The preview calls that content directly with a
 * fixed count, so it needs no view model.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.home.HomeViewModel

/**
 * The model defaults to a Hilt-provided HomeViewModel, so a caller can pass its own instance
 * instead.
 */
@Composable
fun RewardStoreSmilesCount(
    onClick: () -> Unit,
    model: HomeViewModel = hiltViewModel()
) {
    // Recomposes on each new count; collection pauses while the lifecycle is below STARTED.
    val availableSmiles by model.rewardStoreAvailableSmiles.collectAsStateWithLifecycle()
    // Nothing is shown until the smiles count is known
    availableSmiles?.let { RewardStoreSmilesCountContent(it, onClick) }
}

@Composable
private fun RewardStoreSmilesCountContent(
    availableSmiles: Int,
    onClick: () -> Unit
) {
    // The 48dp minimum height makes the whole row, text and arrow alike, one tap target.
    Row(
        modifier = Modifier.heightIn(min = 48.dp).clickable(
            onClick = onClick,
        ).wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is passed twice: once to pick the plural form, once as the format argument, so
        // 5 selects the plural form and inserts 5.
        Text(
            text = pluralStringResource(
                R.plurals.smiles_count_format,
                availableSmiles,
                availableSmiles
            ),
            color = ScootersTheme.colorScheme.primary,
            style = ScootersTheme.typography.headlineSmallRegular,
        )
        // The arrow has no description because the text already carries the meaning; the
        // auto-mirrored vector flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.outlineVariant
        )
    }
}

@Preview
@Composable
private fun RewardStoreSmileTrackerContentPreview() {
    RewardStoreSmilesCountContent(
        availableSmiles = 5,
        {},
    )
}

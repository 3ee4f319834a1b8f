/*
 * Supplies every RewardType enum entry to Compose previews, so an annotated preview renders once
 * per value.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.network.models.RewardType

internal class RewardTypePreviewProvider : CollectionPreviewParameterProvider<RewardType>(
    RewardType.entries.toList(),
)

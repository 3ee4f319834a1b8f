/*
 * Feeds every RewardType enum entry, in declaration order, to @Preview functions, giving one
 * preview per value.
 */
package com.melvilor.ui.rewardsstore.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.network.models.RewardType

internal class RewardTypePreviewProvider : CollectionPreviewParameterProvider<RewardType>(RewardType.entries.toList())

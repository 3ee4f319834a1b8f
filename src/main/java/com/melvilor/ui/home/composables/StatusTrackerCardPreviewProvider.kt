/*
 * Feeds the status tracker card mocks to Compose previews, which render one preview for each mock
 * model in the collection.
 */
package com.melvilor.ui.home.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.ui.home.models.StatusTrackerCardUiModel
import com.melvilor.ui.home.models.mocks.statusTrackerCardUiModelMocks

class StatusTrackerCardPreviewProvider : CollectionPreviewParameterProvider<StatusTrackerCardUiModel>(
    statusTrackerCardUiModelMocks
)

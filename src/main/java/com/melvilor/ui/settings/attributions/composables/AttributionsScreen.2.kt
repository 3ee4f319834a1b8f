package com.melvilor.ui.settings.attributions.composables

import androidx.compose.runtime.Composable

import com.melvilor.models.LicenseArtifact

import kotlinx.collections.immutable.persistentListOf

/**
 * Preview-only content with four fixed artifacts and no-op callbacks, so pressing a library or
 * navigating back does nothing here.
 */
internal val AttributionsScreenPreview = @Composable {
    AttributionsScreenContent(
        librariesUsed = persistentListOf(
            LicenseArtifact(
                groupId = "androidx.activity",
                artifactId = "activity",
                version = "1.8.0",
                name = "Activity"
            ),
            LicenseArtifact(
                groupId = "androidx.activity",
                artifactId = "activity-compose",
                version = "1.8.0",
                name = "Activity Compose"
            ),
            LicenseArtifact(
                groupId = "androidx.activity",
                artifactId = "activity-ktx",
                version = "1.8.0",
                name = "Activity Kotlin Extensions"
            ),
            LicenseArtifact(
                groupId = "androidx.annotation",
                artifactId = "annotation",
                version = "1.7.1",
                name = "Annotation"
            )
        ),
        onLibraryPressed = {},
        onNavigateBack = {}
    )
}

/*
 * Shows the app's list of library licence entries under a top app bar with a back button, and each
 * row reports that entry's primary licence URL through a callback. AttributionsScreen collects the
 * licence list from the view model and converts it to a persistent list. It then hands that list
 * to the stateless AttributionsScreenContent, which draws the rows. The two previews call the
 * stateless content directly with fixed sample data, so they need no view model.
 */
package com.melvilor.ui.settings.attributions.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.models.LicenseArtifact
import com.melvilor.models.Scm
import com.melvilor.models.SpdxLicenses
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.attributions.AttributionsViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Entry point that gets its view model from hiltViewModel by default and adds navigation-bar
 * padding to the caller's modifier, so the last rows are not drawn under the system navigation
 * bar.
 */
@Composable
fun AttributionsScreen(
    onLicenseClick: (url: String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AttributionsViewModel = hiltViewModel(),
) {
    // Collects the flow only while the lifecycle is at least STARTED. Each recomposition turns the
    // current value into a PersistentList, giving the content an immutable list type.
    val licenses by viewModel.licenses.collectAsStateWithLifecycle()
    AttributionsScreenContent(
        licenses = licenses.toPersistentList(),
        onLicenseClick = onLicenseClick,
        onBackClick = onBackClick,
        modifier = modifier.navigationBarsPadding(),
    )
}

/**
 * Stateless layout: rows follow the order of the given list, and all clicks go out through the two
 * callbacks.
 */
@Composable
fun AttributionsScreenContent(
    licenses: PersistentList<LicenseArtifact>,
    onLicenseClick: (url: String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = stringResource(R.string.attributions),
        )
        // Only visible rows are composed, and without keys each row is identified by its position.
        LazyColumn {
            // The row shows the entry's name, or its artifactId when name is null. The index is
            // used only to decide whether a divider follows.
            itemsIndexed(licenses) { index, license ->
                Text(
                    text = license.name ?: license.artifactId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The clickable modifier is applied before padding, so the whole
                            // padded row, not just the text, responds to taps.
                            onLicenseClick(license.primaryLicenseUrl)
                        }
                        .padding(
                            horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            vertical = 20.dp,
                        ),
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
                // No divider after the last entry
                if (index < licenses.size - 1) {
                    // With three entries, indices 0 and 1 get a divider and index 2 does not. An
                    // empty list draws no rows and no dividers.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = ScootersTheme.colorScheme.surfaceVariant,
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview with three sample entries that fill in every field, including licence and
 * source-control data.
 */
@Preview
@Composable
private fun AttributionsScreenContentPreview() {
    // Wraps the content in ScootersTheme, whose dimensions, typography and colours the row styling
    // reads.
    ScootersTheme {
        AttributionsScreenContent(
            licenses = persistentListOf(
                LicenseArtifact(
                    artifactId = "Retrofit2",
                    version = "1.1.1",
                    name = "Retrofit",
                    groupId = "com.squareup.retrofit2",
                    spdxLicenses = listOf(SpdxLicenses("MIT", "MIT License", "www.mit.edu")),
                    scm = Scm("www.retrofit.com"),
                ),
                LicenseArtifact(
                    artifactId = "Gson",
                    version = "1.1.1",
                    name = "Gson",
                    groupId = "com.google.code.gson",
                    spdxLicenses = listOf(SpdxLicenses("MIT", "MIT License", "www.mit.edu")),
                    scm = Scm("www.gson.com"),
                ),
                LicenseArtifact(
                    artifactId = "okHttp",
                    version = "1.1.1",
                    name = "okHttp",
                    groupId = "com.squareup.okhttp3",
                    spdxLicenses = listOf(SpdxLicenses("MIT", "MIT License", "www.mit.edu")),
                    scm = Scm("www.okhttp.com"),
                ),
            ),
            onLicenseClick = {},
            onBackClick = {},
        )
    }
}

/**
 * Stores the content as a composable lambda value rather than a function. Its entries omit licence
 * and source-control fields, so those arguments take the LicenseArtifact defaults.
 */
internal val AttributionsScreenPreview = @Composable {
    // Unlike the annotated preview above, this call is not wrapped in ScootersTheme, so it relies
    // on whatever theme surrounds it where it runs.
    AttributionsScreenContent(
        licenses = persistentListOf(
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
        onLicenseClick = {},
        onBackClick = {}
    )
}

package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * The sheet opens fully expanded, with no half-height stop, unless a caller passes a different
 * sheet state.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun HowScanWorksBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // The sheet's own window insets are zeroed, so any top spacing comes from the modifier chain
    // here.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .safeDrawingPaddingTop()
            .testTag("howItWorksBottomSheet"),
        sheetState = sheetState,
        containerColor = ScootersTheme.colorScheme.surface,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The column fills the sheet and scrolls, so content taller than the screen stays
        // reachable.
        Column(
            Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            HowScanWorksTitle()

            Row(Modifier.height(24.dp)) {}

            HowScanWorksBenefits()

            Row(Modifier.height(24.dp)) {}

            HowScanWorksImages()

            Row(Modifier.height(24.dp)) {}

            HowScanWorksFootNote()

            // The last gap is taller than the others. Its test tag lets UI tests find the end of
            // the content.
            Row(Modifier.height(32.dp).testTag("howItWorksContentSpacer")) {}
        }
    }
}

@Composable
private fun HowScanWorksTitle() {
    Text(
        text = stringResource(R.string.how_it_works),
        modifier = Modifier
            .fillMaxWidth()
            .testTag(ComposeTestTags.Scan.Text.HOW_IT_WORKS_HEADER.identifier),
        color = ScootersTheme.colorScheme.onSurface,
        style = ScootersTheme.typography.headlineLargeBold,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun HowScanWorksBenefits() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        HowScanWorksBenefit(R.string.scan_and_pay, R.string.about_scan_pay_description, ComposeTestTags.Scan.Text.SCAN_AND_PAY_TEXT_HEADER, ComposeTestTags.Scan.Text.SCAN_AND_PAY_DESCRIPTION)
        HowScanWorksBenefit(R.string.scan_only, R.string.scan_only_description, ComposeTestTags.Scan.Text.SCAN_ONLY_TEXT_HEADER, ComposeTestTags.Scan.Text.SCAN_ONLY_DESCRIPTION)
    }
}

@Composable
private fun HowScanWorksBenefit(title: Int, description: Int, titleTag: ComposeTestTags.Scan.Text, descriptionTag: ComposeTestTags.Scan.Text) {
    Text(
        text = stringResource(title),
        modifier = Modifier.testTag(titleTag.identifier),
        color = ScootersTheme.colorScheme.onSurface,
        style = ScootersTheme.typography.displaySmallBold,
    )
    Text(
        text = stringResource(description),
        modifier = Modifier.testTag(descriptionTag.identifier),
        color = ScootersTheme.colorScheme.onSurfaceSecondary,
        style = ScootersTheme.typography.bodyMediumRegular,
    )
}

@Composable
private fun HowScanWorksImages() {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_scan_pay),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(ScootersTheme.colorScheme.primary),
        )
        Image(
            painter = painterResource(R.drawable.ic_qr_code),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(ScootersTheme.colorScheme.secondary),
        )
    }
}

@Composable
private fun HowScanWorksFootNote() {
    Text(
        text = stringResource(R.string.scan_prior_to_payment),
        color = ScootersTheme.colorScheme.onSurfaceSecondary,
        style = ScootersTheme.typography.bodyMediumRegular,
    )
}

@Composable
@PreviewLightDark
private fun ExpandedQRCodeBottomScanAndPayPreview() {
    ScootersTheme {
        HowScanWorksBottomSheet(onDismissRequest= { })
    }
}

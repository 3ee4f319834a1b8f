package com.melvilor.ui.scan.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun LinkPaymentItem(
    onLinkPaymentClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Content stacks from the top and is centred horizontally. The bottom margin comes from the
    // theme, not a fixed value.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 24.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Merging descendants makes a screen reader treat the image and both texts as one card
        // node.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
            content = `lambda$1773832490`,
        )
        // This 24 dp gap matches the outer top padding, so the button sits as far below the card
        // as the card sits below the top.
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
            onClick = onLinkPaymentClick,
            text = stringResource(id = R.string.go_to_cards_and_payment)
        )
    }
}

@Composable
@PreviewLightDark
private fun LinkPaymentItemPreview() {
    LinkPaymentItem(onLinkPaymentClick = {  })
}

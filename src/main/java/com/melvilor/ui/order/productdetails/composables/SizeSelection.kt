/*
 * Renders a centred, uppercase "choose a size" heading above a centred flow of pill-shaped chips,
 * up to three per row, one chip per product size. SizeSelection keeps the chosen size id in
 * saveable state, seeded from the first option flagged as selected, and passes each chip its
 * selected flag and a click handler. A click writes that chip's id into the state and reports the
 * size's name to the caller. ChipItem draws one pill, filled when selected and outlined otherwise,
 * and draws nothing for a size without an abbreviated name.
 */
package com.melvilor.ui.order.productdetails.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeLabelMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeTitleSmallRegular
import com.melvilor.ui.common.getChipTag
import com.melvilor.ui.order.productdetails.models.ProductSizeUiModel
import com.melvilor.utils.addModifierIf
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun SizeSelection(
    options: PersistentList<ProductSizeUiModel>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    testTagPrefix: String? = null,
) {
    // Uses the id of the first option marked selected, or null when none is marked, in which case
    // no chip starts highlighted.
    val defaultSize = options.firstOrNull { it.isSelected }?.id
    // The saved state has no keys, so it is seeded only once; a later change to which option is
    // flagged selected in options does not move the highlight. The selection also survives
    // recreation of the screen.
    val selectedIndexState = rememberSaveable { mutableStateOf(defaultSize) }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.choose_a_size).uppercase(Locale.ROOT),
            modifier = Modifier.semantics { heading() },
            style = figtreeLabelMediumRegular.copy(
                color = ScootersTheme.colorScheme.onBackgroundSecondary,
                textAlign = TextAlign.Center,
            ),
        )
        FlowRow(
            modifier = Modifier.padding(
                top = 20.dp,
            ),
            horizontalArrangement = Arrangement.Center,
            maxItemsInEachRow = 3,
        ) {
            // Selection is matched by id, so two options with the same id would highlight
            // together.
            options.forEach { size ->
                val isSelected = size.id == selectedIndexState.value
                // The id that ChipItem passes to this click lambda is ignored, because the lambda
                // already captures size.
                ChipItem(
                    size = size,
                    isSelected = isSelected,
                    modifier = Modifier
                        .addModifierIf(testTagPrefix != null && size.name != null) {
                            // The condition guarantees that both the prefix and the name exist
                            // here, so the tag is built from real values.
                            Modifier.testTag(getChipTag(testTagPrefix.orEmpty(), size.name.orEmpty()))
                        }
                        .semantics {
                            // Reads the state directly, so the accessibility selected flag always
                            // agrees with the visual highlight.
                            selected = size.id == selectedIndexState.value
                        },
                    onClick = {
                        selectedIndexState.value = size.id
                        onClick(size.name.toString())
                    },
                )
            }
        }
    }
}

/**
 * Draws one size as a pill at least 90dp wide: a filled primary colour when selected, a
 * transparent fill with an outline otherwise. It passes the size's id to onClick on tap. It emits
 * nothing at all when the size has no abbreviated name.
 */
@Composable
fun ChipItem(
    size: ProductSizeUiModel,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
) {
    // Sizes without an abbreviated name get no chip
    if (size.abbreviatedName.isNullOrEmpty()) return

    // Padding comes first so it acts as outer spacing around the pill. Clipping comes before
    // background, border and clickable so the fill and the touch ripple follow the circular shape.
    Box(
        modifier = modifier
            .padding(
                horizontal = 4.dp,
                vertical = 6.dp,
            )
            .widthIn(min = 90.dp)
            .clip(
                CircleShape,
            )
            .background(
                if (isSelected) {
                    // When selected, the border uses this same colour, so the pill reads as one
                    // solid shape.
                    ScootersTheme.colorScheme.buttonBackgroundPrimary
                } else {
                    Color.Transparent
                },
            )
            .border(
                BorderStroke(
                    1.dp,
                    if (isSelected) {
                        ScootersTheme.colorScheme.buttonBackgroundPrimary
                    } else {
                        ScootersTheme.colorScheme.outlinePrimary
                    },
                ),
                CircleShape,
            )
            .clickable {
                // Sends the id, while SizeSelection reports the name to its own caller.
                onClick(size.id)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The visible label is the short form, but the content description gives screen readers
        // the full name.
        Text(
            text = size.abbreviatedName,
            modifier = Modifier
                .padding(
                    horizontal = 26.dp,
                    vertical = 10.dp,
                )
                .semantics { contentDescription = size.name.toString() },
            color = if (isSelected) {
                // Uses the background colour so the text contrasts with the filled pill.
                ScootersTheme.colorScheme.background
            } else {
                ScootersTheme.colorScheme.textTertiary
            },
            textAlign = TextAlign.Center,
            style = figtreeTitleSmallRegular,
        )
    }
}

/**
 * All three sample sizes are unselected, so the preview starts with no highlighted chip and they
 * fill exactly one row of three.
 */
@Preview
@Composable
private fun SizeSelectionPreview() {
    ScootersTheme {
        // Narrows the column to 70% of the width to show the chips centred in a tighter space.
        Column(Modifier.fillMaxWidth(0.7f)) {
            SizeSelection(
                persistentListOf(
                    ProductSizeUiModel(
                        id = "1",
                        name = "Regular",
                        abbreviatedName = "R",
                        price = 99f,
                        isSelected = false,
                    ),
                    ProductSizeUiModel(
                        id = "2",
                        name = "Medium",
                        abbreviatedName = "M",
                        price = 199f,
                        isSelected = false,
                    ),
                    ProductSizeUiModel(
                        id = "3",
                        name = "Large",
                        abbreviatedName = "L",
                        price = 299f,
                        isSelected = false,
                    ),
                ),
                onClick = {},
            )
        }
    }
}

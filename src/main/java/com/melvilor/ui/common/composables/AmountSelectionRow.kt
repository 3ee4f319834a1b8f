/*
 * Shows a centered header above a wrapping row of amount chips: the given presets plus one
 * trailing custom chip. AmountSelectionRow builds the chip list, marks as selected the chip equal
 * to selectedAmount, and routes taps either to onPresetClick with the preset or to onCustomClick.
 * ChipItem works out each chip's visible text, click label, clickability and screen reader text
 * from three facts: whether it is custom, whether it is selected, and whether the row is for
 * gifts. The caller owns the selection, and the row only reports taps. The previews keep that
 * state in remember.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.GiftConstants
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.common.models.setCustomAmount
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

/**
 * Selection is matched by equality, so a null selectedAmount leaves every chip unselected. A
 * preset is highlighted only when the caller passes an equal value.
 */
@Composable
public fun AmountSelectionRow(
  onPresetClick: (SelectionAmount) -> Unit,
  onCustomClick: () -> Unit,
  header: String,
  options: List<SelectionAmount>,
  modifier: Modifier = Modifier,
  selectedAmount: SelectionAmount? = null,
  colors: SelectionRowColors = SelectionRowDefaults.colors(),
  spaceBetweenHeadingAndChips: Dp = 4.dp,
  isGift: Boolean = false,
) {
  // The options plus a trailing custom chip: the selected custom amount, or an empty one
  val displayOptions =
    buildList {
      addAll(options)
      // A Custom selection is added as the trailing chip itself, so the equality check at the chip
      // loop highlights it. Any other selection adds the zero-cent placeholder from
      // setCustomAmount instead.
      when (selectedAmount) {
        is SelectionAmount.Custom -> add(selectedAmount)
        else -> add(setCustomAmount(0))
      }
    }

  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .testTag("amountSelectionRowContainer"),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The header is shown uppercased, but its contentDescription keeps the caller's casing, and
    // heading() lets screen readers jump to it.
    Text(
      text = header.uppercase(),
      style = ScootersTheme.typography.labelMediumBold,
      color = colors.headingText,
      textAlign = TextAlign.Center,
      modifier = Modifier.semantics { heading(); contentDescription = header },
    )

    Spacer(Modifier.height(spaceBetweenHeadingAndChips))

    FlowRow(
      modifier =
        Modifier
          .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
    ) {
      displayOptions.forEach { amount ->
        val isSelected = amount == selectedAmount
        // The custom chip ignores the amount it passes back and calls onCustomClick. This means
        // custom amounts never reach onPresetClick from this row.
        ChipItem(
          selectionAmount = amount,
          isSelected = isSelected,
          isGift = isGift,
          selectedChipBackground = colors.selectedChipBackground,
          unselectedChipBackground = colors.unselectedChipBackground,
          selectedChipText = colors.selectedChipText,
          unselectedChipText = colors.unselectedChipText,
          onClick = {
            if (amount is SelectionAmount.Custom) onCustomClick() else onPresetClick(it)
          },
        )
      }
    }
  }
}

@Composable
private fun ChipItem(
  selectionAmount: SelectionAmount,
  isSelected: Boolean,
  isGift: Boolean,
  selectedChipBackground: Color,
  unselectedChipBackground: Color,
  selectedChipText: Color,
  unselectedChipText: Color,
  onClick: (SelectionAmount) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The click label reads as modify only for a selected custom chip. Every other tappable chip
  // uses select.
  val label =
    if (selectionAmount is SelectionAmount.Custom && isSelected) {
      stringResource(R.string.modify)
    } else {
      stringResource(R.string.select)
    }
  // A selected custom chip shows its own amount, converted from cents to dollars and formatted.
  // Every other chip, including an unselected custom one, shows the string resource from its
  // label.
  val value =
    if (selectionAmount is SelectionAmount.Custom && isSelected) {
      selectionAmount.amount.centsToDollars().dollarsUiFormat()
    } else {
      stringResource(selectionAmount.label)
    }
  // A selected preset loses its click handler, so tapping the current choice again does nothing.
  // The custom chip stays tappable while selected so its amount can be edited.
  val isClickable = selectionAmount is SelectionAmount.Custom || !isSelected

  // mergeDescendants joins the Text's description with this Box's selected state and click action,
  // so a screen reader treats the chip as one item.
  Box(
    modifier =
      modifier
        .padding(start = 4.dp, top = 8.dp, end = 4.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(
          color = if (isSelected) {
            selectedChipBackground
          } else {
            unselectedChipBackground
          },
        )
        .addModifierIf(
          condition = isClickable,
          modifierBlock = {
            Modifier.clickable(
              onClickLabel = label,
              onClick = { onClick(selectionAmount) },
            )
          },
        )
        .semantics(
          mergeDescendants = true,
          properties = {
            selected = isSelected
          },
        ),
    contentAlignment = Alignment.Center,
  ) {
    // Gift chips read the value as shown. The no-tip preset gets its own string, and any other tip
    // puts the value into the tip description format.
    val textContentDescription =
      if (isGift) {
        value
      } else if (selectionAmount == TipConstants.NO_TIP) {
        stringResource(R.string.no_tip)
      } else {
        stringResource(R.string.tip_content_description_format, value)
      }
    // This is built for every chip, but it is only read for a selected custom chip. For gifts it
    // uses custom_gift, and for tips it uses custom_tip_of_format, both given the formatted dollar
    // amount.
    val customContentDescription =
      if (isGift) {
        stringResource(
          R.string.custom_gift,
          selectionAmount.amount.centsToDollars().dollarsUiFormat(),
        )
      } else {
        stringResource(R.string.custom_tip_of_format, selectionAmount.amount.centsToDollars().dollarsUiFormat())
      }

    Text(
      text = value,
      style = ScootersTheme.typography.titleSmallBold,
      color = if (isSelected) selectedChipText else unselectedChipText,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 10.dp)
        .semantics {
          // A selected custom chip announces its custom amount
          contentDescription = when (selectionAmount) {
            is SelectionAmount.Fixed -> textContentDescription
            is SelectionAmount.Custom -> {
              if (isSelected) {
                customContentDescription
              } else {
                // An unselected custom chip has no amount of its own to announce, so it falls back
                // to the same description rule as a preset, which uses its label text.
                textContentDescription
              }
            }
          }
        },
    )
  }
}

@Composable
@Preview
private fun TipChipItemPreview() {
  ScootersTheme {
    // Draws one unselected tip preset with the default row colors.
    ChipItem(
      selectionAmount = TipConstants.FIFTEEN_PERCENT_TIP,
      isSelected = false,
      isGift = false,
      selectedChipBackground = SelectionRowDefaults.colors().selectedChipBackground,
      unselectedChipBackground = SelectionRowDefaults.colors().unselectedChipBackground,
      selectedChipText = SelectionRowDefaults.colors().selectedChipText,
      unselectedChipText = SelectionRowDefaults.colors().unselectedChipText,
      onClick = {},
      modifier = Modifier.padding(8.dp),
    )
  }
}

@Composable
@Preview
private fun TipSelectionRowPreview() {
  ScootersTheme {
    // Starts the tip row at NO_TIP. A custom tap replaces the selection with a 100-cent custom
    // amount, so the trailing chip becomes selected and shows that amount formatted as dollars.
    var tipSelection: SelectionAmount by remember { mutableStateOf(TipConstants.NO_TIP) }
    var isCustomTipSheetVisible by remember { mutableStateOf(false) }
    AmountSelectionRow(
      options = TipConstants.TIP_OPTIONS,
      selectedAmount = tipSelection,
      onPresetClick = { amount ->
        tipSelection = amount
        isCustomTipSheetVisible = false
      },
      onCustomClick = {
        tipSelection = setCustomAmount(100)
        isCustomTipSheetVisible = true
      },
      header = stringResource(id = R.string.tip),
      modifier = Modifier.padding(8.dp),
    )
  }
}

@Composable
@Preview
private fun GiftSelectionRowPreview() {
  ScootersTheme {
    // A null amount means nothing was picked yet. The row then shows the $10 gift as the selection.
    var amountCents: Int? by remember { mutableStateOf(null) }
    var showCustomSheet by remember { mutableStateOf(false) }
    // Cents are mapped back to a chip. A value equal to a preset's amount selects that preset, and
    // any other value, such as 1234, becomes setCustomAmount(1234), which is shown as the selected
    // custom chip.
    AmountSelectionRow(
      options = GiftConstants.GIFT_OPTIONS,
      selectedAmount = amountCents?.let { cents ->
        GiftConstants.GIFT_OPTIONS.firstOrNull { it.amount == cents } ?: setCustomAmount(cents)
      } ?: GiftConstants.TEN_DOLLARS_GIFT,
      onPresetClick = { amount ->
        amountCents = when (amount) {
          is SelectionAmount.Custom -> amount.amount.takeIf { it > 0 }
          is SelectionAmount.Fixed -> amount.amount
        }
        showCustomSheet = false
      },
      onCustomClick = { showCustomSheet = true },
      header = stringResource(id = R.string.gift),
      modifier = Modifier.padding(8.dp),
      isGift = true,
    )
  }
}

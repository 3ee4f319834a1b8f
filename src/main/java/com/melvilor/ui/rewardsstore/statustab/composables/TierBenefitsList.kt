/*
 * Draws a rounded card with a localized heading over a bulleted list of the given strings, using
 * the primary text color when active and the secondary color otherwise. The card merges its
 * children's semantics so accessibility services treat it as one node, while each bullet glyph is
 * hidden from them. A preview renders both states through a boolean parameter provider.
 */
package com.melvilor.ui.rewardsstore.statustab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider

@Composable
public fun TierBenefitsList(
  benefits: List<String>,
  active: Boolean,
  modifier: Modifier = Modifier,
) {
  // One color is chosen here and shared by the heading, every bullet and every item, so an
  // inactive tier dims the whole list at once.
  val textColor = if (active) {
      ScootersTheme.colorScheme.onBackground
    } else {
      ScootersTheme.colorScheme.onBackgroundSecondary
    }

  // Clip comes before background so the fill takes the rounded shape, and padding is applied last
  // so it insets the content inside that fill.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(16.dp))
      .background(ScootersTheme.colorScheme.background)
      .semantics(mergeDescendants = true) {}
      .padding(
        vertical = 24.dp,
        horizontal = 16.dp
      ),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = stringResource(R.string.benefits),
      style = ScootersTheme.typography.headlineSmallRegular,
      color = textColor,
    )
    Spacer(Modifier.height(16.dp))
    Column(
      modifier = Modifier.fillMaxWidth(),
    ) {
      // Index drives both the item lookup and the last-item check; an empty list leaves only the
      // heading and its spacer.
      benefits.forEachIndexed { index, _ ->
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // Semantics are cleared so screen readers read only the benefit text, not the bullet
          // character.
          Text(
            text = "•",
            color = textColor,
            style = ScootersTheme.typography.bodyMediumRegular,
            modifier = Modifier.clearAndSetSemantics {},
          )
          Spacer(Modifier.width(4.dp))
          // Weight gives the text the width left after the bullet, so long entries wrap beside it.
          Text(
            text = benefits[index],
            modifier = Modifier.weight(1f),
            color = textColor,
            style = ScootersTheme.typography.bodyMediumRegular,
          )
        }
        // Gaps go only between rows: three benefits give indices 0 and 1 a spacer, and none after
        // index 2.
        if (index != benefits.size - 1) {
          Spacer(Modifier.height(4.dp))
        }
      }
    }
  }
}

@Preview
@Composable
private fun TierBenefitsListPreview(
  @PreviewParameter(BooleanPreviewParameterProvider::class)
  active: Boolean,
) = ScootersTheme {
  TierBenefitsList(
    active = active,
    benefits = listOf(
      "Surprise rewards",
      "Free drink on your birthday (up to $6) after you've visited at least 1 time",
      "Access to double smiles days",
    )
  )
}

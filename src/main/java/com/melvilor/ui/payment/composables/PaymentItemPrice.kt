/*
 * Shows a payment item's price in one of three layouts chosen by flags: a check icon with a "free"
 * label, a struck-through original price above a highlighted adjusted price, or the plain price.
 * The free flag wins over the discount flag. The discounted layout also needs a non-null adjusted
 * price. The private previews render each layout with sample strings.
 */
package com.melvilor.ui.payment.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun PaymentItemPrice(
  price: String,
  adjustedPrice: String?,
  isFree: Boolean,
  isDiscounted: Boolean,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier
      .clearAndSetSemantics { },
    contentAlignment = Alignment.TopStart,
  ) {
    // Checked first, so isFree = true with isDiscounted = true still shows the free layout, and
    // price and adjustedPrice go unused.
    if (isFree) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_circle_check_secondary),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          tint = ScootersTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
          text = stringResource(R.string.free),
          color = ScootersTheme.colorScheme.onSecondaryContainer,
          style = ScootersTheme.typography.bodyMediumBold,
        )
      }
    } else if (isDiscounted && adjustedPrice != null) {
      // End alignment right-aligns both lines, e.g. "$1.00" struck through above "$0.50".
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
      ) {
        Text(
          text = price,
          color = ScootersTheme.colorScheme.onBackground,
          textDecoration = TextDecoration.LineThrough,
          style = ScootersTheme.typography.bodyMediumRegular,
        )
        Text(
          text = adjustedPrice,
          color = ScootersTheme.colorScheme.secondary,
          style = ScootersTheme.typography.bodyMediumBold,
        )
      }
    } else {
      // Reached when the item is not free and either isDiscounted is false or adjustedPrice is
      // null. For example, isDiscounted = true with a null adjustedPrice shows the original price
      // without a strike-through.
      Text(
        text = price,
        color = ScootersTheme.colorScheme.onBackground,
        style = ScootersTheme.typography.bodyMediumRegular,
      )
    }
  }
}

@Preview
@Composable
private fun PaymentItemPriceFreePreview() {
  PaymentItemPrice(
    price = "$0.00",
    adjustedPrice = null,
    isFree = true,
    isDiscounted = false,
  )
}

@Preview
@Composable
private fun PaymentItemDiscountedPricePreview() {
  // Previews the discounted layout, with "$1.00" struck through above "$0.50".
  PaymentItemPrice(
    price = "$1.00",
    adjustedPrice = "$0.50",
    isFree = false,
    isDiscounted = true,
  )
}

@Preview
@Composable
private fun PaymentItemPricePreview() {
  PaymentItemPrice(
    price = "$1.00",
    adjustedPrice = null,
    isFree = false,
    isDiscounted = false,
  )
}

/*
 * Holds ready-made composable lambdas as properties of one object, so each is built once and then
 * reused. One lambda draws the example receipt image inside a lazy list item. The others render
 * the FAQ screen content, a single FAQ card and the contact card, using sample data and callbacks
 * that do nothing.
 */
package com.melvilor.ui.missingsmiles.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.missingsmiles.faq.models.missingSmilesFaqItems
import kotlinx.collections.immutable.toPersistentList

/**
 * Shared composable lambdas used by the Missing Smiles FAQ screen and its previews.
 */
internal object ComposableSingletonsMissingSmilesFaqScreen {
  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy list item body. A null
   * content description keeps the image out of accessibility announcements. FillWidth scales it to
   * the full width and keeps its aspect ratio.
   */
  val receiptImage: @Composable LazyItemScope.() -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.scooters_receipt_example),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth().testTag(tag =
          ComposeTestTags.SelfServiceSmiles.MissingSmilesFAQ.Image.RECEIPT.identifier),
      contentScale = ContentScale.FillWidth,
    )
  }

  /**
   * The shared FAQ items are converted to a persistent list and passed with two empty callbacks.
   */
  val missingSmilesFaqScreenContentPreview: @Composable () -> Unit = {
    MissingSmilesFaqScreenContent(missingSmilesFaqItems.toPersistentList(), {}, {})
  }

  /**
   * first() throws if missingSmilesFaqItems is empty.
   */
  val faqCardPreview: @Composable () -> Unit = {
    FaqCard(missingSmilesFaqItems.first())
  }

  val contactUsCardPreview: @Composable () -> Unit = {
    ContactUsCard({})
  }
}

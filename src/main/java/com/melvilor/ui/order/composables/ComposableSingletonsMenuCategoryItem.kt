/*
 * Holds one lambda, built once in a singleton, that renders MenuCategoryItem with a fixed sample
 * category and a click handler that does nothing.
 */
package com.melvilor.ui.order.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.ui.order.models.MenuCategoriesListItem

object `ComposableSingletons$MenuCategoryItemKt` {
  /**
   * The cast only restates the declared Function2<Composer, Int, Unit> type, so the unchecked
   * warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$2002817779`: Function2<Composer, Int, Unit> = composableLambdaInstance(2002817779,
      false) @Composable {
      val category = MenuCategoriesListItem(id = "", name = "Coffee", displayOrder = 1, imageUrl =
          "text.com")
      MenuCategoryItem(
        item = category,
        onCategoryClick = {
        }
      )
  } as Function2<Composer, Int, Unit>
}

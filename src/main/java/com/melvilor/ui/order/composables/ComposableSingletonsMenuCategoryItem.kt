package com.melvilor.ui.order.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.ui.order.models.MenuCategoriesListItem

object `ComposableSingletons$MenuCategoryItemKt` {
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$2002817779`: Function2<Composer, Int, Unit> = composableLambdaInstance(2002817779,
      false) { composer: Composer, changed: Int ->
    if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
      // Skips only when the low two bits of changed equal 0b10 and the composer permits skipping;
      // the previous output then stays.
      composer.skipToGroupEnd()
    } else {
      // Fixed sample data: an empty id and a single item. The click handler does nothing.
      val category = MenuCategoriesListItem(id = "", name = "Coffee", itemsCount = 1, image =
          "text.com")
      MenuCategoryItem(
        item = category,
        onClick = {
        }
      )
    }
  } as Function2<Composer, Int, Unit>
}

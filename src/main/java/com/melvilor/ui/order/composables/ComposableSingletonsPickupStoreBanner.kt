/*
 * Holds two lambdas, built once in a singleton, that render PickupStoreBanner with contrasting
 * sample data: a long store name with four cart items, and a short name with an empty cart.
 */
package com.melvilor.ui.order.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PickupStoreBannerKt` {
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$702405990`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(702405990, false) @Composable {
      // The unnamed third argument is text that mirrors cartItemCount, here "4" for 4.
      PickupStoreBanner(
        storeName =
            "This is a super long store name testing testing testing",
        cartItemCount = 4,
        "4",
        onBannerClick = {
        },
        onCartClick = {
        }
      )
  } as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  internal val `lambda$-745407775`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-745407775, false) @Composable {
      // Zero items covers the empty-cart case, with "0" passed as its text.
      PickupStoreBanner(
        storeName = "Clayton, NC",
        cartItemCount = 0,
        "0",
        onBannerClick = {
        },
        onCartClick = {
        }
      )
  } as Function2<Composer, Int, Unit>
}

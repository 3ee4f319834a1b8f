package com.melvilor.ui.order.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PickupStoreBannerKt` {
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$702405990`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(702405990, false) { composer: Composer, changed: Int ->
    if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
      // Same skip rule as the other lambdas: this runs when the low bits of changed are not 0b10
      // or the composer disallows skipping.
      composer.skipToGroupEnd()
    } else {
      // A long store name with four items; the count is also passed as the text "4".
      PickupStoreBanner(
        storeName =
            "This is a super long store name testing testing testing",
        itemsCount = 4,
        "4",
        onDetailsClicked = {
        },
        onChangeClicked = {
        }
      )
    }
  } as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  internal val `lambda$-745407775`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-745407775, false) { composer: Composer, changed: Int ->
    if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)) {
      composer.skipToGroupEnd()
    } else {
      // The zero-items case, with the count text "0".
      PickupStoreBanner(
        storeName = "Clayton, NC",
        itemsCount = 0,
        "0",
        onDetailsClicked = {
        },
        onChangeClicked = {
        }
      )
    }
  } as Function2<Composer, Int, Unit>
}

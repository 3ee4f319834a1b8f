/*
 * Builds the navigation actions that lead away from the payment screen. Each companion factory
 * wraps its arguments in a private NavDirections that pairs an action id with a Bundle, and that
 * Bundle is rebuilt on every read of arguments. The options action carries an optional card id to
 * preselect, and the confirmation action carries the completed order. The welcome action is
 * delegated to the main graph's global directions.
 */
package com.melvilor.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.network.models.CompletedOrderDto
import java.io.Serializable

class PaymentFragmentDirections private constructor() {
  private data class ToPaymentOptionsFragment(
    public val previouslySelectedPaymentOptionId: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.toPaymentOptionsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The Bundle key is "creditCardIdToPreselect", not the property name, and null is stored
      // when no option was previously selected.
      result.putString("creditCardIdToPreselect", this.previouslySelectedPaymentOptionId)
      return result
    }
  }

  private data class ToOrderConfirmationFragment(
    public val completedOrder: CompletedOrderDto
  ) : NavDirections {
    override val actionId: Int get() = R.id.toOrderConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both goes in as
      // Parcelable; if it implements neither, the exception surfaces only when arguments is read,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
        result.putParcelable("completedOrder", this.completedOrder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
        result.putSerializable("completedOrder", this.completedOrder as Serializable)
      } else {
        throw UnsupportedOperationException(CompletedOrderDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun toPaymentOptionsFragment(previouslySelectedPaymentOptionId: String? = null):
        NavDirections = ToPaymentOptionsFragment(previouslySelectedPaymentOptionId)

    public fun toOrderConfirmationFragment(completedOrder: CompletedOrderDto): NavDirections =
        ToOrderConfirmationFragment(completedOrder)

    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}

/*
 * Builds the navigation actions that leave the gift card payment screen, each one a NavDirections
 * that pairs an action id with an argument Bundle. Callers get these through the companion's
 * factory functions and see only the NavDirections interface. Each read of arguments builds a new
 * Bundle. The confirmation action writes the order under "giftCardPaymentData", the key
 * GiftCardPaymentFragmentArgs reads, and the global welcome action is delegated to
 * MainNavGraphDirections.
 */
package com.melvilor.ui.gift.giftpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion.
 */
class GiftCardPaymentFragmentDirections private constructor() {
  private data class ToPaymentOptionsFragment(
    val previouslySelectedPaymentOptionId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toPaymentOptionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key differs from the property name, and the receiving screen reads this key.
        // A null id is still written under the key rather than left out.
        result.putString("creditCardIdToPreselect", this.previouslySelectedPaymentOptionId)
        return result
      }
  }

  private data class ToGiftCardPaymentConfirmationFragment(
    val giftCardPaymentData: GiftCardOrderDetailsUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.toGiftCardPaymentConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-before-Serializable order as GiftCardPaymentFragmentArgs.toBundle,
        // so the confirmation screen can read the value back with the same check.
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          result.putParcelable("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java))
            {
          result.putSerializable("giftCardPaymentData", this.giftCardPaymentData as Serializable)
        } else {
          throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Calling this with no argument stores null under "creditCardIdToPreselect".
     */
    fun toPaymentOptionsFragment(previouslySelectedPaymentOptionId: String? = null): NavDirections =
        ToPaymentOptionsFragment(previouslySelectedPaymentOptionId)

    fun toGiftCardPaymentConfirmationFragment(giftCardPaymentData: GiftCardOrderDetailsUiModel):
        NavDirections = ToGiftCardPaymentConfirmationFragment(giftCardPaymentData)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}

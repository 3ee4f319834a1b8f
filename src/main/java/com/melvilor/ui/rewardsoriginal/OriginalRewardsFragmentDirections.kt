/*
 * Builds the navigation actions that leave the rewards screen, each returned as NavDirections from
 * the companion object, because the private constructor blocks instances. Actions without
 * arguments wrap only an action id in ActionOnlyNavDirections. The details action packs its
 * loyalty model into a Bundle. The global welcome action is taken from MainNavGraphDirections.
 */
package com.melvilor.ui.rewardsoriginal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltySummaryUiModel
import java.io.Serializable

class OriginalRewardsFragmentDirections private constructor() {
  /**
   * Kept private, so callers reach it only through toRewardsDetailsFragment as plain
   * NavDirections. Being a data class, two instances are equal when their loyaltyInfo is equal.
   */
  private data class ToRewardsDetailsFragment(
    val loyaltyInfo: OriginalLoyaltySummaryUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.toRewardsDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the model's class, not the instance, so every call takes the same
        // branch: Parcelable first, then Serializable, otherwise it throws. A new Bundle is built
        // on each read.
        if (Parcelable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
          result.putParcelable("loyaltyInfo", this.loyaltyInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
          result.putSerializable("loyaltyInfo", this.loyaltyInfo as Serializable)
        } else {
          throw UnsupportedOperationException(OriginalLoyaltySummaryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toFundsCreditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toFundsCreditFragment)

    fun toAddPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

    fun toRewardsDetailsFragment(loyaltyInfo: OriginalLoyaltySummaryUiModel): NavDirections =
        ToRewardsDetailsFragment(loyaltyInfo)

    fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    fun toMissingSmilesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

    /**
     * @see [MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph]
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}

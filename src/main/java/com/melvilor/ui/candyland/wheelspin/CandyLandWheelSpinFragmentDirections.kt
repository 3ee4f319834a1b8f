/*
 * Builds the navigation actions available from the wheel-spin screen. The prize action is a
 * private data class exposed only as NavDirections through the companion factory. It carries its
 * four values until the navigation controller reads its action id and argument bundle. The global
 * welcome action is forwarded from the main graph's directions.
 */
package com.melvilor.ui.candyland.wheelspin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.network.models.CandyLandPrizeType
import java.io.Serializable

class CandyLandWheelSpinFragmentDirections private constructor() {
    private data class ToCandyLandPrizeFragment(
        val spinsAvailable: Int,
        val prizeImageUrl: String,
        val prizeName: String,
        val prizeType: CandyLandPrizeType
    ) : NavDirections {
        override val actionId: Int = R.id.toCandyLandPrizeFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // Builds a new Bundle on each read. prizeType is stored as Parcelable when its
                // class implements Parcelable, which is checked first, and otherwise as
                // Serializable; if it implements neither, reading the arguments throws
                // UnsupportedOperationException.
                val result = Bundle()
                result.putInt("spinsAvailable", this.spinsAvailable)
                result.putString("prizeImageUrl", this.prizeImageUrl)
                result.putString("prizeName", this.prizeName)
                if (Parcelable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
                    result.putParcelable("prizeType", this.prizeType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
                    result.putSerializable("prizeType", this.prizeType as Serializable)
                } else {
                    throw UnsupportedOperationException(CandyLandPrizeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toCandyLandPrizeFragment(
            spinsAvailable: Int,
            prizeImageUrl: String,
            prizeName: String,
            prizeType: CandyLandPrizeType
        ): NavDirections = ToCandyLandPrizeFragment(
            spinsAvailable,
            prizeImageUrl,
            prizeName,
            prizeType
        )

        /**
         * Delegates to the main graph so this fragment can trigger the same global action without
         * keeping its own copy.
         */
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}

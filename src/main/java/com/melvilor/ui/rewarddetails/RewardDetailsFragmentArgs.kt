/*
 * Carries the four arguments of the reward details screen and converts them to and from a Bundle
 * and a SavedStateHandle under the keys "rewardId", "campaignId", "isChallenge" and
 * "originScreen". toBundle and toSavedStateHandle write the values, and fromBundle and
 * fromSavedStateHandle read them back with the same keys, so a key renamed in one method must be
 * renamed in its partner. On reading, isChallenge and originScreen must be present, while rewardId
 * and campaignId become null when their key is absent. originScreen can be stored only if
 * AnalyticsScreen is Parcelable or Serializable, and every method throws
 * UnsupportedOperationException otherwise.
 */
package com.melvilor.ui.rewarddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.analytics.AnalyticsScreen
import java.io.Serializable

/**
 * The constructor order is isChallenge, originScreen, rewardId, campaignId, and both from-methods
 * pass their values by position in that order.
 */
data class RewardDetailsFragmentArgs(
  val isChallenge: Boolean,
  val originScreen: AnalyticsScreen,
  val rewardId: String? = null,
  val campaignId: Int? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rewardId", this.rewardId)
    // Int::class.java is the primitive int, which is not Parcelable, so this branch is skipped.
    // The boxed Integer is Serializable, so campaignId is stored through putSerializable, and a
    // null campaignId is still written under its key.
    if (Parcelable::class.java.isAssignableFrom(Int::class.java)) {
      result.putParcelable("campaignId", this.campaignId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
      result.putSerializable("campaignId", this.campaignId as Serializable?)
    }
    result.putBoolean("isChallenge", this.isChallenge)
    // The branch taken depends on what AnalyticsScreen implements. If it is neither Parcelable nor
    // Serializable, the throw below happens after the first three values are written, and the
    // partly filled bundle is lost with the exception.
    if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.putParcelable("originScreen", this.originScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.putSerializable("originScreen", this.originScreen as Serializable)
    } else {
      throw UnsupportedOperationException("${AnalyticsScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys as toBundle, so fromSavedStateHandle reads what this writes.
    result.set("rewardId", this.rewardId)
    if (Parcelable::class.java.isAssignableFrom(Int::class.java)) {
      result.set("campaignId", this.campaignId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
      result.set("campaignId", this.campaignId as Serializable?)
    }
    result.set("isChallenge", this.isChallenge)
    if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.set("originScreen", this.originScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.set("originScreen", this.originScreen as Serializable)
    } else {
      throw UnsupportedOperationException("${AnalyticsScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardDetailsFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values are
      // unmarshalled with this app's classes.
      bundle.classLoader = RewardDetailsFragmentArgs::class.java.classLoader
      val __rewardId : String?
      if (bundle.containsKey("rewardId")) {
        // A key that holds a stored null also gives null here, the same as a missing key.
        __rewardId = bundle.getString("rewardId")
      } else {
        __rewardId = null
      }
      val __campaignId : Int?
      if (bundle.containsKey("campaignId")) {
        if (Parcelable::class.java.isAssignableFrom(Int::class.java) ||
            Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          // The cast takes whatever is stored, so a non-integer value under this key throws
          // ClassCastException.
          __campaignId = bundle.get("campaignId") as Int?
        } else {
          throw UnsupportedOperationException(Int::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __campaignId = null
      }
      val __isChallenge : Boolean
      if (bundle.containsKey("isChallenge")) {
        // Only the key's presence is checked, so the value comes from getBoolean as stored.
        __isChallenge = bundle.getBoolean("isChallenge")
      } else {
        throw IllegalArgumentException("Required argument \"isChallenge\" is missing and does not have an android:defaultValue")
      }
      val __originScreen : AnalyticsScreen?
      if (bundle.containsKey("originScreen")) {
        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          __originScreen = bundle.get("originScreen") as AnalyticsScreen?
        } else {
          throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This separates a key that is present with a null value from a missing key, and each case
        // has its own message.
        if (__originScreen == null) {
          throw IllegalArgumentException("Argument \"originScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originScreen\" is missing and does not have an android:defaultValue")
      }
      return RewardDetailsFragmentArgs(__isChallenge, __originScreen, __rewardId, __campaignId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardDetailsFragmentArgs {
      val __rewardId : String?
      if (savedStateHandle.contains("rewardId")) {
        // The generic indexed get takes its type from the declared variable, with no cast written
        // here.
        __rewardId = savedStateHandle["rewardId"]
      } else {
        __rewardId = null
      }
      val __campaignId : Int?
      if (savedStateHandle.contains("campaignId")) {
        if (Parcelable::class.java.isAssignableFrom(Int::class.java) ||
            Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          __campaignId = savedStateHandle["campaignId"]
        } else {
          throw UnsupportedOperationException(Int::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __campaignId = null
      }
      // It is declared nullable because a SavedStateHandle can hold null here, unlike
      // Bundle.getBoolean, which returns a primitive; the null check below rejects that case.
      val __isChallenge : Boolean?
      if (savedStateHandle.contains("isChallenge")) {
        __isChallenge = savedStateHandle["isChallenge"]
        if (__isChallenge == null) {
          throw IllegalArgumentException("Argument \"isChallenge\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isChallenge\" is missing and does not have an android:defaultValue")
      }
      val __originScreen : AnalyticsScreen?
      if (savedStateHandle.contains("originScreen")) {
        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          __originScreen = savedStateHandle["originScreen"]
        } else {
          throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__originScreen == null) {
          throw IllegalArgumentException("Argument \"originScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originScreen\" is missing and does not have an android:defaultValue")
      }
      // After the throwing checks, smart casts let the nullable __isChallenge and __originScreen
      // pass as non-null constructor arguments.
      return RewardDetailsFragmentArgs(__isChallenge, __originScreen, __rewardId, __campaignId)
    }
  }
}

/*
 * Holds the seven navigation arguments of the redeem-reward success screen and converts them to
 * and from a Bundle and a SavedStateHandle, using the same string keys in both directions. The two
 * writers store every field, including nulls. The two readers require every key to be present and
 * throw IllegalArgumentException when one is missing. orderId, rewardId and rewardName must also
 * be non-null, while imageUrl and expirationDate may come back null as long as their keys exist.
 * Renaming a key on one side only breaks every round trip.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Nullability here matches the readers: only imageUrl and expirationDate may be null.
 */
data class RedeemRewardSuccessFragmentArgs(
  val orderId: String,
  val rewardId: String,
  val smileCost: Int,
  val rewardName: String,
  val imageUrl: String?,
  val expirationDate: String?,
  val remainingSmiles: Int
) : NavArgs {
  /**
   * Every key is written even when its value is null, so a bundle from this method always passes
   * the key-presence checks in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("rewardId", this.rewardId)
    result.putInt("smileCost", this.smileCost)
    result.putString("rewardName", this.rewardName)
    result.putString("imageUrl", this.imageUrl)
    result.putString("expirationDate", this.expirationDate)
    result.putInt("remainingSmiles", this.remainingSmiles)
    return result
  }

  /**
   * Uses the same keys as toBundle, so either container can be read back by its matching companion
   * reader.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("rewardId", this.rewardId)
    result.set("smileCost", this.smileCost)
    result.set("rewardName", this.rewardName)
    result.set("imageUrl", this.imageUrl)
    result.set("expirationDate", this.expirationDate)
    result.set("remainingSmiles", this.remainingSmiles)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedeemRewardSuccessFragmentArgs {
      // The class loader is set before any value is read, so values unparcelled from the bundle
      // resolve against this class's loader.
      bundle.setClassLoader(RedeemRewardSuccessFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __rewardId : String?
      if (bundle.containsKey("rewardId")) {
        __rewardId = bundle.getString("rewardId")
        if (__rewardId == null) {
          throw IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardId\" is missing and does not have an android:defaultValue")
      }
      val __smileCost : Int
      // getInt returns 0 for an absent key, so presence is checked first. Without this check, a
      // bundle lacking smileCost would silently yield a cost of 0.
      if (bundle.containsKey("smileCost")) {
        __smileCost = bundle.getInt("smileCost")
      } else {
        throw IllegalArgumentException("Required argument \"smileCost\" is missing and does not have an android:defaultValue")
      }
      val __rewardName : String?
      if (bundle.containsKey("rewardName")) {
        __rewardName = bundle.getString("rewardName")
        if (__rewardName == null) {
          throw IllegalArgumentException("Argument \"rewardName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardName\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __expirationDate : String?
      if (bundle.containsKey("expirationDate")) {
        __expirationDate = bundle.getString("expirationDate")
      } else {
        throw IllegalArgumentException("Required argument \"expirationDate\" is missing and does not have an android:defaultValue")
      }
      val __remainingSmiles : Int
      if (bundle.containsKey("remainingSmiles")) {
        __remainingSmiles = bundle.getInt("remainingSmiles")
      } else {
        throw IllegalArgumentException("Required argument \"remainingSmiles\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declaration order, so the positions must follow any reordering of
      // the constructor.
      return RedeemRewardSuccessFragmentArgs(__orderId, __rewardId, __smileCost, __rewardName,
          __imageUrl, __expirationDate, __remainingSmiles)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedeemRewardSuccessFragmentArgs {
      // Unlike Bundle.getInt, the handle returns boxed values, so the integer fields below are
      // read as Int? and need their own null checks.
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __rewardId : String?
      if (savedStateHandle.contains("rewardId")) {
        __rewardId = savedStateHandle["rewardId"]
        if (__rewardId == null) {
          throw IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardId\" is missing and does not have an android:defaultValue")
      }
      val __smileCost : Int?
      if (savedStateHandle.contains("smileCost")) {
        __smileCost = savedStateHandle["smileCost"]
        // An integer key stored with null is rejected here. In the Bundle path, the same null
        // would have read back as 0 from getInt.
        if (__smileCost == null) {
          throw IllegalArgumentException("Argument \"smileCost\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smileCost\" is missing and does not have an android:defaultValue")
      }
      val __rewardName : String?
      if (savedStateHandle.contains("rewardName")) {
        __rewardName = savedStateHandle["rewardName"]
        if (__rewardName == null) {
          throw IllegalArgumentException("Argument \"rewardName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardName\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        __imageUrl = savedStateHandle["imageUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __expirationDate : String?
      if (savedStateHandle.contains("expirationDate")) {
        __expirationDate = savedStateHandle["expirationDate"]
      } else {
        throw IllegalArgumentException("Required argument \"expirationDate\" is missing and does not have an android:defaultValue")
      }
      val __remainingSmiles : Int?
      if (savedStateHandle.contains("remainingSmiles")) {
        __remainingSmiles = savedStateHandle["remainingSmiles"]
        if (__remainingSmiles == null) {
          throw IllegalArgumentException("Argument \"remainingSmiles\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remainingSmiles\" is missing and does not have an android:defaultValue")
      }
      // Both readers build the instance the same way, so a bundle and a handle holding equal
      // values produce equal objects.
      return RedeemRewardSuccessFragmentArgs(__orderId, __rewardId, __smileCost, __rewardName,
          __imageUrl, __expirationDate, __remainingSmiles)
    }
  }
}

/*
 * Carries the four arguments of the prize screen between navigation and the screen. It converts
 * them to and from a Bundle and a SavedStateHandle under fixed string keys that match the property
 * names. toBundle and toSavedStateHandle write all four values, and fromBundle and
 * fromSavedStateHandle read them back, rejecting any key that is absent or holds null. The prize
 * type is the only value whose storage depends on its class: it is stored as Parcelable when the
 * class implements that, otherwise as Serializable, and otherwise each method throws.
 */
package com.melvilor.ui.candyland.prize

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.network.models.CandyLandPrizeType
import java.io.Serializable

/**
 * All four properties are required and non-null, and equality is field by field, so reading back
 * what toBundle wrote gives an equal instance.
 */
data class CandyLandPrizeFragmentArgs(
        val spinsAvailable: Int,
        val prizeImageUrl: String,
        val prizeName: String,
        val prizeType: CandyLandPrizeType
) : NavArgs {
    /**
     * Keys are literal property names that fromBundle reads back with the same literals, so
     * renaming a key on one side only makes fromBundle throw its missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("spinsAvailable", this.spinsAvailable)
        result.putString("prizeImageUrl", this.prizeImageUrl)
        result.putString("prizeName", this.prizeName)
        // The check runs against the class at run time, not the value, and Parcelable is tested
        // first, so a type implementing both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
            result.putParcelable("prizeType", this.prizeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
            result.putSerializable("prizeType", this.prizeType as Serializable)
        } else {
            // Reached only when the prize type class implements neither interface, in which case
            // the partly filled bundle is dropped and nothing is returned.
            throw UnsupportedOperationException("${CandyLandPrizeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, but fills a
     * SavedStateHandle, the container the view model reads its arguments from.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("spinsAvailable", this.spinsAvailable)
        result.set("prizeImageUrl", this.prizeImageUrl)
        result.set("prizeName", this.prizeName)
        if (Parcelable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
            result.set("prizeType", this.prizeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
            result.set("prizeType", this.prizeType as Serializable)
        } else {
            throw UnsupportedOperationException("${CandyLandPrizeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The suppressions cover the deprecated untyped Bundle.get call and the unchecked cast of its
     * result in fromBundle.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CandyLandPrizeFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel the prize
            // type with classes from this class's loader.
            bundle.classLoader = CandyLandPrizeFragmentArgs::class.java.classLoader
            val __spinsAvailable : Int
            // containsKey is needed because getInt returns 0 for a missing key, which could not be
            // told apart from a real count of zero spins.
            if (bundle.containsKey("spinsAvailable")) {
                __spinsAvailable = bundle.getInt("spinsAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"spinsAvailable\" is missing and does not have an android:defaultValue")
            }
            val __prizeImageUrl : String?
            if (bundle.containsKey("prizeImageUrl")) {
                __prizeImageUrl = bundle.getString("prizeImageUrl")
                // getString returns null both for an absent key and for a stored null, so the
                // containsKey test above lets each case raise its own message.
                if(__prizeImageUrl == null) {
                    throw IllegalArgumentException("Argument \"prizeImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __prizeName : String?
            if (bundle.containsKey("prizeName")) {
                __prizeName = bundle.getString("prizeName")
                if(__prizeName == null) {
                    throw IllegalArgumentException("Argument \"prizeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeName\" is missing and does not have an android:defaultValue")
            }
            val __prizeType : CandyLandPrizeType?
            if (bundle.containsKey("prizeType")) {
                if (Parcelable::class.java.isAssignableFrom(CandyLandPrizeType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
                    // bundle.get returns the stored object untyped, and the nullable cast lets a
                    // stored null reach the explicit null check below instead of failing in the
                    // cast.
                    __prizeType = bundle.get("prizeType") as CandyLandPrizeType?
                } else {
                    throw UnsupportedOperationException(CandyLandPrizeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__prizeType == null) {
                    throw IllegalArgumentException("Argument \"prizeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeType\" is missing and does not have an android:defaultValue")
            }
            // All four locals are non-null here by smart cast, because every path that leaves one
            // null has already thrown.
            return CandyLandPrizeFragmentArgs(__spinsAvailable, __prizeImageUrl, __prizeName, __prizeType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CandyLandPrizeFragmentArgs {
            // The value is declared Int? because the handle returns a nullable boxed value. For
            // example, a handle holding spinsAvailable set to null throws the integer-null
            // message, while a handle without that key throws the missing-argument message.
            val __spinsAvailable : Int?
            if (savedStateHandle.contains("spinsAvailable")) {
                __spinsAvailable = savedStateHandle["spinsAvailable"]
                if (__spinsAvailable == null) {
                    throw IllegalArgumentException("Argument \"spinsAvailable\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spinsAvailable\" is missing and does not have an android:defaultValue")
            }
            val __prizeImageUrl : String?
            if (savedStateHandle.contains("prizeImageUrl")) {
                __prizeImageUrl = savedStateHandle["prizeImageUrl"]
                if(__prizeImageUrl == null) {
                    throw IllegalArgumentException("Argument \"prizeImageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeImageUrl\" is missing and does not have an android:defaultValue")
            }
            val __prizeName : String?
            if (savedStateHandle.contains("prizeName")) {
                __prizeName = savedStateHandle["prizeName"]
                if(__prizeName == null) {
                    throw IllegalArgumentException("Argument \"prizeName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeName\" is missing and does not have an android:defaultValue")
            }
            val __prizeType : CandyLandPrizeType?
            if (savedStateHandle.contains("prizeType")) {
                if (Parcelable::class.java.isAssignableFrom(CandyLandPrizeType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CandyLandPrizeType::class.java)) {
                    // The typed get takes its type, CandyLandPrizeType?, from the local it is
                    // assigned to.
                    __prizeType = savedStateHandle["prizeType"]
                } else {
                    throw UnsupportedOperationException(CandyLandPrizeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__prizeType == null) {
                    throw IllegalArgumentException("Argument \"prizeType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeType\" is missing and does not have an android:defaultValue")
            }
            // These are the same four values, in constructor order, that toSavedStateHandle wrote.
            return CandyLandPrizeFragmentArgs(__spinsAvailable, __prizeImageUrl, __prizeName,
                    __prizeType)
        }
    }
}

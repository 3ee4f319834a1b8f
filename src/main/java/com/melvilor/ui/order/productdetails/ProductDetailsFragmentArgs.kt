/*
 * Holds the three arguments of the product details screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the same string keys both ways. The two writers store every field.
 * The two readers check each key, and use null or false when a key is missing. The fetch-args
 * object is stored as Parcelable or Serializable, chosen at runtime by which interface its class
 * implements. Reading throws if the key is present but the class implements neither interface.
 */
package com.melvilor.ui.order.productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

data class ProductDetailsFragmentArgs(
  val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
  val cartItemId: String? = null,
  val fromHomeFragment: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both is stored as Parcelable. If it
    // implements neither, this key is not written at all, and fromBundle then returns null for it.
    if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
      result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
      result.putSerializable("productDetailsFetchArgs" , this.productDetailsFetchArgs as
          Serializable?)
    }
    // putString writes the key even when cartItemId is null, so fromBundle later finds the key and
    // reads back null.
    result.putString("cartItemId", this.cartItemId)
    result.putBoolean("fromHomeFragment", this.fromHomeFragment)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This follows the same order as toBundle, so a class implementing both interfaces is stored
    // as Parcelable in both containers.
    if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
      result.set("productDetailsFetchArgs", this.productDetailsFetchArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
      result.set("productDetailsFetchArgs", this.productDetailsFetchArgs as Serializable?)
    }
    result.set("cartItemId", this.cartItemId)
    result.set("fromHomeFragment", this.fromHomeFragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
      // The bundle gets this class's loader before any read, so it can unmarshal the custom
      // ProductDetailsFetchArgs type.
      bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
      val __productDetailsFetchArgs : ProductDetailsFetchArgs?
      if (bundle.containsKey("productDetailsFetchArgs")) {
        // The exception is reached only when the key exists and the type implements neither
        // interface. A missing key never throws and gives null.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          // bundle.get returns an untyped value. If the key holds some other type, this cast fails
          // with ClassCastException.
          __productDetailsFetchArgs = bundle.get("productDetailsFetchArgs") as
              ProductDetailsFetchArgs?
        } else {
          throw UnsupportedOperationException(ProductDetailsFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productDetailsFetchArgs = null
      }
      val __cartItemId : String?
      if (bundle.containsKey("cartItemId")) {
        __cartItemId = bundle.getString("cartItemId")
      } else {
        __cartItemId = null
      }
      val __fromHomeFragment : Boolean
      // A missing key gives false, the same as the constructor default.
      if (bundle.containsKey("fromHomeFragment")) {
        __fromHomeFragment = bundle.getBoolean("fromHomeFragment")
      } else {
        __fromHomeFragment = false
      }
      return ProductDetailsFragmentArgs(__productDetailsFetchArgs, __cartItemId,
          __fromHomeFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailsFragmentArgs {
      val __productDetailsFetchArgs : ProductDetailsFetchArgs?
      if (savedStateHandle.contains("productDetailsFetchArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          __productDetailsFetchArgs =
              savedStateHandle.get<ProductDetailsFetchArgs?>("productDetailsFetchArgs")
        } else {
          throw UnsupportedOperationException(ProductDetailsFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productDetailsFetchArgs = null
      }
      val __cartItemId : String?
      if (savedStateHandle.contains("cartItemId")) {
        __cartItemId = savedStateHandle.get<String?>("cartItemId")
      } else {
        __cartItemId = null
      }
      // This is a nullable Boolean because the handle can hold the key with a null value, while
      // Bundle.getBoolean returns a primitive.
      val __fromHomeFragment : Boolean?
      if (savedStateHandle.contains("fromHomeFragment")) {
        __fromHomeFragment = savedStateHandle["fromHomeFragment"]
        // A stored null is rejected here. A missing key, by contrast, quietly becomes false.
        if (__fromHomeFragment == null) {
          throw IllegalArgumentException("Argument \"fromHomeFragment\" of type boolean does not support null values")
        }
      } else {
        __fromHomeFragment = false
      }
      return ProductDetailsFragmentArgs(__productDetailsFetchArgs, __cartItemId,
          __fromHomeFragment)
    }
  }
}

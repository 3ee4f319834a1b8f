/*
 * Carries the two required arguments of the email-sent screen, an AuthFlowFrom value and the
 * user's email, to and from navigation storage. toBundle and toSavedStateHandle write both values
 * under the keys "authFlowFrom" and "userEmail", and fromBundle and fromSavedStateHandle read
 * those same keys back, so a round trip through either pair gives an equal instance. AuthFlowFrom
 * is stored as Parcelable if its class implements that, else as Serializable; if it implements
 * neither, every method throws UnsupportedOperationException. Both readers reject a missing key or
 * a null value with IllegalArgumentException.
 */
package com.melvilor.ui.authentication.emailsent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.authentication.AuthFlowFrom
import java.io.Serializable

data class EmailSentFragmentArgs(
  val authFlowFrom: AuthFlowFrom,
  val userEmail: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the value, so every instance takes the same branch; Parcelable
    // is tried first, so a type implementing both interfaces is written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
    } else {
      throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // userEmail is non-null in this class, so putString never stores null and fromBundle's null
    // check passes on a round trip.
    result.putString("userEmail", this.userEmail)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
   * fromSavedStateHandle reads back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.set("authFlowFrom", this.authFlowFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.set("authFlowFrom", this.authFlowFrom as Serializable)
    } else {
      throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("userEmail", this.userEmail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSentFragmentArgs {
      // Setting the class loader before reading lets bundle.get resolve the app's own AuthFlowFrom
      // class when unmarshalling a stored Parcelable or Serializable.
      bundle.setClassLoader(EmailSentFragmentArgs::class.java.classLoader)
      val __authFlowFrom : AuthFlowFrom
      if (bundle.containsKey("authFlowFrom")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the elvis and becomes
          // IllegalArgumentException, while a value of another type fails the cast with
          // ClassCastException.
          __authFlowFrom = bundle.get("authFlowFrom") as AuthFlowFrom?
              ?: throw IllegalArgumentException("Argument \"authFlowFrom\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key and a key mapped to null are reported as different errors: containsKey
        // separates the two cases.
        throw IllegalArgumentException("Required argument \"authFlowFrom\" is missing and does not have an android:defaultValue")
      }
      val __userEmail : String
      if (bundle.containsKey("userEmail")) {
        // The key is known to be present, so a null result here is treated as an explicitly passed
        // null.
        __userEmail = bundle.getString("userEmail") ?: throw
            IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
      }
      return EmailSentFragmentArgs(__authFlowFrom, __userEmail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailSentFragmentArgs {
      // Declared nullable, but each branch either assigns a non-null value through the elvis or
      // throws, so it is smart-cast to non-null at the constructor call.
      val __authFlowFrom : AuthFlowFrom?
      if (savedStateHandle.contains("authFlowFrom")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          __authFlowFrom = savedStateHandle.get<AuthFlowFrom?>("authFlowFrom") ?: throw
              IllegalArgumentException("Argument \"authFlowFrom\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authFlowFrom\" is missing and does not have an android:defaultValue")
      }
      val __userEmail : String?
      if (savedStateHandle.contains("userEmail")) {
        __userEmail = savedStateHandle.get<String?>("userEmail") ?: throw
            IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value")
        } else {
          throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
        }
        // Both locals are non-null here because every path that could leave one null throws first.
        return EmailSentFragmentArgs(__authFlowFrom, __userEmail)
      }
    }
}

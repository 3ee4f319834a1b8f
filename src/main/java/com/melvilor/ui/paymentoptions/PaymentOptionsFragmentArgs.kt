/*
 * Carries one optional card id into the payment options screen and converts it both ways between
 * Bundle and SavedStateHandle for Navigation. Both writers always store the key, even when the
 * value is null. Both readers fall back to null when the key is absent, so a round trip through
 * either form gives back an equal object.
 */
package com.melvilor.ui.paymentoptions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentOptionsFragmentArgs(
    val creditCardIdToPreselect: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("creditCardIdToPreselect", this.creditCardIdToPreselect)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("creditCardIdToPreselect", this.creditCardIdToPreselect)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentOptionsFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.setClassLoader(PaymentOptionsFragmentArgs::class.java.getClassLoader())
            val creditCardIdToPreselect = if (bundle.containsKey("creditCardIdToPreselect")) {
                bundle.getString("creditCardIdToPreselect")
            } else {
                null
            }
            return PaymentOptionsFragmentArgs(creditCardIdToPreselect = creditCardIdToPreselect)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentOptionsFragmentArgs {
            val creditCardIdToPreselect = if (savedStateHandle.contains("creditCardIdToPreselect")) {
                // The cast admits null, so a key stored with a null value reads back as null
                // instead of throwing.
                savedStateHandle.get("creditCardIdToPreselect") as String?
            } else {
                null
            }
            return PaymentOptionsFragmentArgs(creditCardIdToPreselect = creditCardIdToPreselect)
        }
    }
}

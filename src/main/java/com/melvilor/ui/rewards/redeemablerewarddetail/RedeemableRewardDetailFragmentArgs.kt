/*
 * Carries the one required campaign id into the reward detail screen and converts it between this
 * typed holder and the two key-value stores it supports, Bundle and SavedStateHandle. Writers and
 * readers share the key "storeItemCampaignId", so a value written by toBundle is read back by
 * fromBundle, and likewise for the handle pair. Both readers throw IllegalArgumentException when
 * the entry is absent or null, so a holder without an id can never be built.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RedeemableRewardDetailFragmentArgs(
    val storeItemCampaignId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("storeItemCampaignId", this.storeItemCampaignId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("storeItemCampaignId", this.storeItemCampaignId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemableRewardDetailFragmentArgs {
            // Makes the bundle unparcel its values with this class's own class loader before
            // anything is read from it.
            bundle.setClassLoader(RedeemableRewardDetailFragmentArgs::class.java.classLoader)
            val __storeItemCampaignId : String?
            if (bundle.containsKey("storeItemCampaignId")) {
                __storeItemCampaignId = bundle.getString("storeItemCampaignId")
                // The key can be present yet yield null, for example when it was stored with a
                // null value or holds a non-String value, since getString then returns null.
                if (__storeItemCampaignId == null) {
                    throw IllegalArgumentException("Argument \"storeItemCampaignId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeItemCampaignId\" is missing and does not have an android:defaultValue")
            }
            return RedeemableRewardDetailFragmentArgs(__storeItemCampaignId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RedeemableRewardDetailFragmentArgs {
            val __storeItemCampaignId : String?
            if (savedStateHandle.contains("storeItemCampaignId")) {
                // The stored value is read as a String?, so a key that was set to null passes the
                // contains check and is caught only by the null test below.
                __storeItemCampaignId = savedStateHandle["storeItemCampaignId"]
                if (__storeItemCampaignId == null) {
                    throw IllegalArgumentException("Argument \"storeItemCampaignId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeItemCampaignId\" is missing and does not have an android:defaultValue")
            }
            return RedeemableRewardDetailFragmentArgs(__storeItemCampaignId)
        }
    }
}

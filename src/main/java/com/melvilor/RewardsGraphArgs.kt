/*
 * Carries the rewards graph's single argument, the tab to open first, and converts it to and from
 * a Bundle and a SavedStateHandle under the key "initialTab". When writing, the tab is stored as
 * Parcelable or Serializable, depending on which interface RewardsTab implements, checked by
 * reflection at runtime. When reading, an absent key falls back to RewardsTab.REWARDS, while a key
 * that is present but null throws instead of defaulting.
 */
package com.melvilor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.rewards.models.RewardsTab
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RewardsGraphArgs(
    val initialTab: RewardsTab = RewardsTab.REWARDS
) : NavArgs {
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is stored, and reading afterwards yields
        // the REWARDS default.
        if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java)) {
            it.set("initialTab", this.initialTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
            it.set("initialTab", this.initialTab as Serializable)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java)) {
            result.putParcelable("initialTab", this.initialTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
            result.putSerializable("initialTab", this.initialTab as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsGraphArgs {
            val __initialTab : RewardsTab?
            bundle.setClassLoader(RewardsGraphArgs::class.java.classLoader)
            if (bundle.containsKey("initialTab")) {
                if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java) || Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
                    // A stored value of any other type fails this cast with a ClassCastException.
                    __initialTab = bundle.get("initialTab") as RewardsTab?
                    if (__initialTab == null) {
                        throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // This is reached only when the key is present and RewardsTab implements
                    // neither interface.
                    throw UnsupportedOperationException(RewardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This default matches the constructor default, so a missing key and a no-argument
                // constructor give the same tab.
                __initialTab = RewardsTab.REWARDS
            }
            return RewardsGraphArgs(__initialTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardsGraphArgs {
            val __initialTab : RewardsTab?
            if (savedStateHandle.contains("initialTab")) {
                if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java) || Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
                    // This follows the same rules as fromBundle: present and non-null is returned,
                    // present and null throws, and absent falls through to the default.
                    __initialTab = savedStateHandle.get<RewardsTab?>("initialTab")
                    if (__initialTab == null) {
                        throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RewardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __initialTab = RewardsTab.REWARDS
            }
            return RewardsGraphArgs(__initialTab)
        }
    }
}

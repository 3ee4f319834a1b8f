/*
 * Models the content cards as a sealed interface with four data-class variants that share an
 * identity, text, image and audience, and add their own action fields. Each variant can be passed
 * through an Android Parcel: writeToParcel writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two must change together. Strings are written
 * directly, enums by constant name, and nullable Ints as a flag followed by the value. The
 * companion holds one string label per variant.
 */
package com.melvilor.data.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.R
import com.melvilor.network.models.RewardType

/**
 * Because the interface is sealed, a `when` over ContentCard can be exhaustive, so adding a
 * variant also forces every such `when` to handle it.
 */
sealed interface ContentCard {
    val id: String
    val brazeCampaignId: String
    val title: String?
    val description: String?
    val imageUrl: String?
    val imageResId: Int?
    val audience: ContentCardAudience

    data class RewardCard(
        override val id: String,
        override val brazeCampaignId: String,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val imageResId: Int?,
        override val audience: ContentCardAudience,
        val rewardType: RewardType,
        val rewardCampaignId: Int?,
        val badgeText: String?,
        val primaryButtonText: String?,
        val secondaryButtonText: String?,
    ) : ContentCard, Parcelable {

        /**
         * Visibility comes only from rewardCampaignId, not from secondaryButtonText: a card with
         * text "Later" but a null campaign id gives false, and a card with campaign id 7 and null
         * text gives true.
         */
        val showSecondaryButton: Boolean
            get() = rewardCampaignId != null

        /**
         * Only RewardType.CHALLENGE picks start_challenge; every other reward type falls back to
         * order_now.
         */
        val defaultPrimaryButtonTextResId: Int
            get() = if (rewardType == RewardType.CHALLENGE) {
                R.string.start_challenge
            } else {
                R.string.order_now
            }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here must match the argument order in CREATOR.createFromParcel field for
         * field, because the parcel has no field names and a mismatch shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(brazeCampaignId)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(imageUrl)
            // Nullable ints are written as a presence flag followed by the value
            if (imageResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // For example, imageResId 2131 writes the ints 1 and 2131, while null writes a
                // single 0 and nothing more.
                dest.writeInt(imageResId)
            }
            // Enums travel as their constant name and are rebuilt with valueOf, which throws
            // IllegalArgumentException if the name is not a constant of the enum.
            dest.writeString(audience.name)
            dest.writeString(rewardType.name)
            // Same flag scheme as imageResId; the reader tests `!= 0` here rather than `== 0`,
            // which gives the same result.
            if (rewardCampaignId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rewardCampaignId)
            }
            dest.writeString(badgeText)
            dest.writeString(primaryButtonText)
            dest.writeString(secondaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RewardCard> {
                // Kotlin evaluates named arguments in the order written at the call site, so this
                // list order is the read order; reordering the lines would misread the parcel even
                // though the names still match. The `!!` reads throw if a null came back where the
                // writer always writes a non-null value.
                override fun createFromParcel(parcel: Parcel) = RewardCard(
                    id = parcel.readString()!!,
                    brazeCampaignId = parcel.readString()!!,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    imageResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    audience = ContentCardAudience.valueOf(parcel.readString()!!),
                    rewardType = RewardType.valueOf(parcel.readString()!!),
                    rewardCampaignId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    badgeText = parcel.readString(),
                    primaryButtonText = parcel.readString(),
                    secondaryButtonText = parcel.readString(),
                )

                // Required by Parcelable.Creator for typed arrays; the slots start as null.
                override fun newArray(size: Int): Array<RewardCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * ProductCard uses the same shared header layout as RewardCard, followed by its category and
     * item ids and its text fields.
     */
    data class ProductCard(
        override val id: String,
        override val brazeCampaignId: String,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val imageResId: Int?,
        override val audience: ContentCardAudience,
        val universalCategoryId: String?,
        val universalItemId: String?,
        val badgeText: String?,
        val primaryButtonText: String?,
    ) : ContentCard, Parcelable {

        /**
         * True only when both ids are present; category "c1" with a null item id gives false.
         */
        val showPrimaryButton: Boolean
            get() = universalCategoryId != null && universalItemId != null

        override fun describeContents(): Int = 0

        /**
         * Field order must stay in step with the ProductCard CREATOR below; ProductCard has no
         * secondary button field to write.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(brazeCampaignId)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(imageUrl)
            if (imageResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(imageResId)
            }
            dest.writeString(audience.name)
            dest.writeString(universalCategoryId)
            dest.writeString(universalItemId)
            dest.writeString(badgeText)
            dest.writeString(primaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductCard> {
                // Reads mirror writeToParcel above, including the flag-then-value read for
                // imageResId.
                override fun createFromParcel(parcel: Parcel) = ProductCard(
                    id = parcel.readString()!!,
                    brazeCampaignId = parcel.readString()!!,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    imageResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    audience = ContentCardAudience.valueOf(parcel.readString()!!),
                    universalCategoryId = parcel.readString(),
                    universalItemId = parcel.readString(),
                    badgeText = parcel.readString(),
                    primaryButtonText = parcel.readString(),
                )

                override fun newArray(size: Int): Array<ProductCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other link-based card, MenuCategoryCard has no derived visibility property; it
     * carries only a category id.
     */
    data class MenuCategoryCard(
        override val id: String,
        override val brazeCampaignId: String,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val imageResId: Int?,
        override val audience: ContentCardAudience,
        val universalCategoryId: String?,
        val badgeText: String?,
        val primaryButtonText: String?,
    ) : ContentCard, Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Same shared header as the other variants, then universalCategoryId, badgeText and
         * primaryButtonText, in the order the CREATOR reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(brazeCampaignId)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(imageUrl)
            if (imageResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(imageResId)
            }
            dest.writeString(audience.name)
            dest.writeString(universalCategoryId)
            dest.writeString(badgeText)
            dest.writeString(primaryButtonText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MenuCategoryCard> {
                // Argument order is the read order and must match writeToParcel above.
                override fun createFromParcel(parcel: Parcel) = MenuCategoryCard(
                    id = parcel.readString()!!,
                    brazeCampaignId = parcel.readString()!!,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    imageResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    audience = ContentCardAudience.valueOf(parcel.readString()!!),
                    universalCategoryId = parcel.readString(),
                    badgeText = parcel.readString(),
                    primaryButtonText = parcel.readString(),
                )

                // Array factory used by Parcel when reading typed arrays of this class.
                override fun newArray(size: Int): Array<MenuCategoryCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * customEventName is the one non-null field here beyond the shared id fields, so a parcel
     * missing it fails on read.
     */
    data class IamTriggerCard(
        override val id: String,
        override val brazeCampaignId: String,
        override val title: String?,
        override val description: String?,
        override val imageUrl: String?,
        override val imageResId: Int?,
        override val audience: ContentCardAudience,
        val badgeText: String?,
        val primaryButtonText: String?,
        val customEventName: String,
    ) : ContentCard, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(brazeCampaignId)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(imageUrl)
            if (imageResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(imageResId)
            }
            dest.writeString(audience.name)
            dest.writeString(badgeText)
            dest.writeString(primaryButtonText)
            // Written last, so the CREATOR reads it last with `!!`; a null here would throw on
            // read.
            dest.writeString(customEventName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IamTriggerCard> {
                // Field reads follow writeToParcel's order, ending with customEventName.
                override fun createFromParcel(parcel: Parcel) = IamTriggerCard(
                    id = parcel.readString()!!,
                    brazeCampaignId = parcel.readString()!!,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    imageResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    audience = ContentCardAudience.valueOf(parcel.readString()!!),
                    badgeText = parcel.readString(),
                    primaryButtonText = parcel.readString(),
                    customEventName = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<IamTriggerCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One string label per variant; nothing in this interface links a label to its class, so
     * renaming a class leaves its label unchanged.
     */
    companion object {
        const val CARD_TYPE_REWARD = "Reward"
        const val CARD_TYPE_PRODUCT = "Product"
        const val CARD_TYPE_MENU_CATEGORY = "MenuCategory"
        const val CARD_TYPE_IAM_TRIGGER = "IAMTrigger"
    }
}

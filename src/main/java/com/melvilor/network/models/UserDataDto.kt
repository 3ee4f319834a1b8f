/*
 * Carries a user's profile as JSON, via kotlinx.serialization with custom date and gender
 * serializers, and across Android parcels, via a hand-written Parcelable. writeToParcel and
 * createFromParcel must read and write the fields in the same order and encoding. Any added,
 * removed or reordered field must change both.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.GenderSerializer
import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" fills levelUpId, and the other properties use their own names.
 */
@Serializable
data class UserDataDto(
    @SerialName("id")
    val levelUpId: String,
    val scid: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val dayOfBirth: LocalDate?,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val registeredAt: OffsetDateTime,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val memberSince: OffsetDateTime,
    val emailOptIn: Boolean,
    val smsOptIn: Boolean,
    val emailVerified: Boolean,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender?,
    val favoriteRestaurants: List<String>?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDataDto> {
            // The five reads with !! would throw if the parcel held null there, but writeToParcel
            // only writes non-null values for those properties.
            override fun createFromParcel(source: Parcel) = UserDataDto(
                levelUpId = source.readString()!!,
                scid = source.readString()!!,
                firstName = source.readString()!!,
                lastName = source.readString()!!,
                email = source.readString()!!,
                phone = source.readString(),
                dayOfBirth = source.readSerializable() as LocalDate?,
                registeredAt = source.readSerializable() as OffsetDateTime,
                memberSince = source.readSerializable() as OffsetDateTime,
                emailOptIn = source.readInt() != 0,
                smsOptIn = source.readInt() != 0,
                emailVerified = source.readInt() != 0,
                gender = if (source.readInt() == 0) null
                else Gender.valueOf(source.readString()!!) ,
                favoriteRestaurants = source.createStringArrayList(),
            )

            // Each slot of the new array starts as null.
            override fun newArray(size: Int) = arrayOfNulls<UserDataDto?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Each Boolean is written as 1 or 0 and read back as true for any non-zero value.
     */
    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(levelUpId)
        target.writeString(scid)
        target.writeString(firstName)
        target.writeString(lastName)
        target.writeString(email)
        target.writeString(phone)
        target.writeSerializable(dayOfBirth)
        target.writeSerializable(registeredAt)
        target.writeSerializable(memberSince)
        target.writeInt(if (emailOptIn) 1 else 0)
        target.writeInt(if (smsOptIn) 1 else 0)
        target.writeInt(if (emailVerified) 1 else 0)
        // A 0/1 flag says whether a gender name follows. For example, a set gender writes 1 and
        // then its enum name, which Gender.valueOf maps back to the value.
        if (gender == null) target.writeInt(0) else {
            target.writeInt(1)
            target.writeString(gender.name)
        }
        // A null list reads back as null from createStringArrayList, so null and empty stay
        // distinct.
        target.writeStringList(favoriteRestaurants)
    }
}

/*
 * Defines a user record that crosses two boundaries: JSON through kotlinx.serialization, with
 * custom serializers for the date fields and gender, and Android parcels through hand-written
 * parcel code. Writing and reading the parcel form must follow the same field order, and Android
 * finds the reader through CREATOR.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.GenderSerializer
import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Int,
    val scid: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    @Serializable(with = IsoLocalDateSerializer::class) val dayOfBirth: LocalDate?,
    val termsAcceptedAt: String?,
    @Serializable(with = IsoOffsetDateTimeSerializer::class) val registeredAt: OffsetDateTime,
    val emailVerified: Boolean,
    val emailOptIn: Boolean,
    val smsOptIn: Boolean,
    @Serializable(with = GenderSerializer::class) val gender: Gender?,
    val favoriteRestaurants: List<String?>
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so a change to one side must be
     * mirrored on the other. The !! calls throw if a required string came back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readSerializable() as OffsetDateTime,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(scid)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(phone)
        writeSerializable(dayOfBirth)
        writeString(termsAcceptedAt)
        writeSerializable(registeredAt)
        // Booleans travel as ints: true becomes 1, and the constructor reads any non-zero value as
        // true.
        writeInt(if (emailVerified) 1 else 0)
        writeInt(if (emailOptIn) 1 else 0)
        writeInt(if (smsOptIn) 1 else 0)
        // A presence flag comes before the name. A null gender writes only 0; otherwise 1 and the
        // enum name are written, and Gender.valueOf turns the name back into the value.
        if (gender == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(gender.name)
        }
        writeStringList(favoriteRestaurants)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(parcel)
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

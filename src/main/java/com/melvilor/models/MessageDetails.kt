package com.melvilor.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Title and description of a message shown to the user, e.g. the backend's error title and
 * details. The title may be null, in which case screens fall back to their own.
 */
data class MessageDetails(
    val title: String?,
    val description: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MessageDetails> {
        override fun createFromParcel(parcel: Parcel): MessageDetails =
            MessageDetails(parcel.readString(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<MessageDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }
}

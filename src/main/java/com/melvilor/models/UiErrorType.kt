/*
 * Models the error kinds shown in the UI as a sealed Parcelable hierarchy, where each subtype
 * writes its own parcel form. RequestError writes an int presence flag, followed by its
 * MessageDetails when present. The two objects each write a single int that their creators read
 * and discard before returning the singleton. Every reader must consume exactly what its writer
 * wrote, in the same order.
 */
package com.melvilor.models

import android.os.Parcel
import android.os.Parcelable

sealed class UiErrorType : Parcelable {

    data class RequestError(val messageDetails: MessageDetails?) : UiErrorType() {

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * parcel lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<RequestError> {
            override fun createFromParcel(parcel: Parcel): RequestError {
                return RequestError(
                    parcel.let {
                        val hasMessageDetails = parcel.readInt()
                        // A 0 flag means no details were written, so nothing further is read.
                        return@let if (hasMessageDetails == 0) {
                            null
                        } else {
                            MessageDetails.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RequestError?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 1 then the details, or 0 alone when null; createFromParcel mirrors this
            // order.
            messageDetails?.let {
                dest.writeInt(1)
                messageDetails.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }
    }

    data object NonRequestNetworkingError : UiErrorType() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NonRequestNetworkingError> {
            override fun createFromParcel(parcel: Parcel): NonRequestNetworkingError {
                parcel.readInt()
                return NonRequestNetworkingError
            }

            override fun newArray(size: Int): Array<NonRequestNetworkingError?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object UnknownError : UiErrorType() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownError> {
            override fun createFromParcel(parcel: Parcel): UnknownError {
                parcel.readInt()
                return UnknownError
            }

            override fun newArray(size: Int): Array<UnknownError?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

/*
 * Sealed choice between SignIn and CreateAccount singletons, usable with kotlinx serialization and
 * Android Parcel.
 */
package com.melvilor.ui.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class AuthFlowFrom : Parcelable {
    @Parcelize
    object SignIn : AuthFlowFrom()

    @Parcelize
    object CreateAccount : AuthFlowFrom()
}

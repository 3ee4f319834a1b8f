/*
 * Holds a created user and a possibly null access token, usable with kotlinx.serialization and
 * parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CreateAccountResponse(
	val user: UserDataDto,
	val accessToken: String?
) : Parcelable

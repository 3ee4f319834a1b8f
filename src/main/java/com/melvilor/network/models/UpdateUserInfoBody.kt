/*
 * Holds the fields sent to update a user's profile, as a body that kotlinx.serialization can
 * encode; LocalDate and Gender values are written through the named custom serializers.
 */
package com.melvilor.network.models

import com.melvilor.serializers.GenderSerializer
import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a body can be built with any subset of fields named.
 */
@Serializable
data class UpdateUserInfoBody(val email: String? = null,
                              val emailOptIn: Boolean? = null,
                              val firstName: String? = null,
                              @Serializable(with = IsoLocalDateSerializer::class)
                              val dayOfBirth: LocalDate? = null,
                              @Serializable(with = GenderSerializer::class)
                              val gender: Gender? = null,
                              val lastName: String? = null,
                              val phone: String? = null, val smsOptIn: Boolean? = null)

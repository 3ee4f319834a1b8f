package com.melvilor.analytics

import com.melvilor.models.AppTheme
import com.melvilor.network.models.Gender
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Sealed, so a when over these subtypes is exhaustive and must handle any new one.
 */
sealed class AnalyticsAction {

    /*
     * User-attribute and identifier updates that describe who the user is.
     */
    sealed class Identity {

        data class CoreUserAttributes(
            val scid: String,
            val firstName: String,
            val lastName: String,
            val gender: Gender?,
            val birthday: LocalDate?,
            val emailOptIn: Boolean,
            val smsOptIn: Boolean,
            val registrationDate: OffsetDateTime,
            val phoneNumber: String?,
            val currentTheme: AppTheme,
        ) : Identity()

        data class SignedInUserAttribute(val isSignedIn: Boolean) : Identity()

        data class PaymentSavedUserAttribute(val hasSavedPayment: Boolean) : Identity()

        /**
         * Unlike CoreUserAttributes, the mobile phone is required here.
         */
        data class UpdatePersonalInfo(
            val firstName: String,
            val lastName: String,
            val gender: Gender?,
            val birthday: LocalDate?,
            val mobilePhone: String,
        ) : Identity()

        data class Identifiers(
            val email: String,
            val scid: String,
            val levelUpId: String,
            val phone: String?,
        ) : Identity()

        /**
         * Carries no data, so one shared instance stands for every logout.
         */
        data object Logout : Identity()
    }
}

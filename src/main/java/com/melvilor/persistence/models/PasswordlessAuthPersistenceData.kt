/*
 * Immutable value pairing a passwordless sign-in email with an origin flag and a send timestamp.
 */
package com.melvilor.persistence.models

data class PasswordlessAuthPersistenceData(
    val passwordlessAuthEmail: String,
    val isFromCreateAccount: Boolean,
    val lastEmailSentEpochMillis: Long
)

/*
 * Lists gender choices and converts each between a spaced display string, used by toString and
 * fromUiFormat, and an unspaced backend string read by fromBackendFormat and written by
 * toBackendFormat.
 */
package com.melvilor.network.models

enum class Gender(val displayName: String) {
    MALE("Male"),
    FEMALE("Female"),
    PREFER_NOT_TO_SAY("Prefer Not To Say");

    override fun toString(): String {
        return displayName
    }

    companion object {
        val allItems = listOf(MALE, FEMALE, PREFER_NOT_TO_SAY)
        // Map from backend value to enum
        fun fromBackendFormat(backendFormat: String?): Gender? {
            // Matching is exact and case-sensitive, so null or any other string, such as "male",
            // returns null.
            return when (backendFormat) {
                "PreferNotToSay" -> PREFER_NOT_TO_SAY
                "Male" -> MALE
                "Female" -> FEMALE
                else -> null
            }
        }

        // Map from UI-friendly display value to enum
        fun fromUiFormat(uiFormat: String?): Gender? {
            return when (uiFormat) {
                "Male" -> MALE
                "Female" -> FEMALE
                "Prefer Not To Say" -> PREFER_NOT_TO_SAY
                else -> null
            }
        }
    }

}

/**
 * Inverse of fromBackendFormat; only PREFER_NOT_TO_SAY differs from its display name.
 */
fun Gender.toBackendFormat(): String = when(this) {
    Gender.MALE -> "Male"
    Gender.FEMALE -> "Female"
    Gender.PREFER_NOT_TO_SAY -> "PreferNotToSay"
}

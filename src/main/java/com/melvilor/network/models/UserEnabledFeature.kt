/*
 * Maps feature strings to enum constants, falling back to UNKNOWN.
 */
package com.melvilor.network.models

enum class UserEnabledFeature(val value: String) {
    LOYALTY_V2("LoyaltyVer2"),
    SHOW_SURVEY("ShowSurvey"),
    SURVEY_TATTLE("TattleSurvey"),
    UNKNOWN("Unknown");

    /**
     * Returns the string form, such as "ShowSurvey", rather than the constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Exact, case-sensitive match over entries: "ShowSurvey" gives SHOW_SURVEY, while
         * "showsurvey" gives UNKNOWN.
         */
        fun fromBackendFormat(backendFormat: String): UserEnabledFeature =
            entries.find { it.value == backendFormat } ?: UNKNOWN
    }
}

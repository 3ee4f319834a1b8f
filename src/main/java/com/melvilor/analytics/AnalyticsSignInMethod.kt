/*
 * Two sign-in kinds; AnalyticsConstants holds matching lowercase strings.
 */
package com.melvilor.analytics

enum class AnalyticsSignInMethod {
    PASSWORDLESS, PASSWORD
}

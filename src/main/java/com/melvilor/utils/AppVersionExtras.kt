/*
 * Builds the client version label and compares numeric version codes.
 */
package com.melvilor.utils

fun getClientAppVersionString(
    versionName: String = "6.1.17",
    versionCode: Int = 1780367292
): String = "$versionName ($versionCode)"

/**
 * Equal versions count as current.
 */
fun isAppOutOfDate(minSupportedVersion: Int, currentVersion: Int): Boolean {
    return minSupportedVersion > currentVersion
}

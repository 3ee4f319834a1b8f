/*
 * Declares the app's permission checks, a snackbar shown when location access is denied, and test
 * hooks. It also holds the permission constants that callers pass in, each a ScootersPermission
 * wrapping an Android manifest permission name.
 */
package com.melvilor.permissions

import android.Manifest
import android.content.Context
import android.view.View

interface PermissionsManager {
    fun hasPermission(permission: ScootersPermission): Boolean
    fun hasAtLeastOneLocationPermission(): Boolean
    fun generateLocationPermissionSnackBar(view: View, context: Context)
    fun setTestNoLocationPermission()
    fun resetTestPermissions()

    companion object {
        const val FINE_LOCATION_PERMISSION_NAME = Manifest.permission.ACCESS_FINE_LOCATION
        const val COARSE_LOCATION_PERMISSION_NAME = Manifest.permission.ACCESS_COARSE_LOCATION

        // Each wrapper holds the same name as the String constant above it, so both forms refer to
        // one permission.
        val FINE_LOCATION_PERMISSION = ScootersPermission(FINE_LOCATION_PERMISSION_NAME)
        val COARSE_LOCATION_PERMISSION = ScootersPermission(COARSE_LOCATION_PERMISSION_NAME)
        // There is no plain String constant for notifications; only this wrapped form exists.
        val POST_NOTIFICATIONS_PERMISSION = ScootersPermission(Manifest.permission.POST_NOTIFICATIONS)
    }
}

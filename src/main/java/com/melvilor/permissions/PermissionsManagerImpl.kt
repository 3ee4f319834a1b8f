package com.melvilor.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.melvilor.BuildConfig
import com.melvilor.R
import com.melvilor.utils.showSnackbarWithButton
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PermissionsManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionsManager {

    /**
     * Returns whether or not the user has granted the app the given permission.
     * @param permission one of the permissions defined in [PermissionsManager].
     * @return a boolean indicating whether or not the device has permission granted
     */
    override fun hasPermission(permission: ScootersPermission): Boolean {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission.name) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns whether the user has granted either fine or coarse location permissions.
     * @return a boolean indicating whether the user has granted either fine or coarse location permissions.
     */
    override fun hasAtLeastOneLocationPermission(): Boolean {
        return (
            hasPermission(PermissionsManager.FINE_LOCATION_PERMISSION) ||
                hasPermission(PermissionsManager.COARSE_LOCATION_PERMISSION)
            )
    }

    /**
     * Constructs and displays a snackbar on location permission denial.
     *
     * NOTE: This method assumes you are passing in either an Activity's context or a NavHost's
     * context.
     *
     * @param view  the view in which to display the snackbar
     * @param context  the context in which to display the snackbar
     */
    override fun generateLocationPermissionSnackBar(view: View, context: Context) {
        // Passing the application context, such as the one injected here, throws
        // IllegalArgumentException.
        require(context != context.applicationContext) {
            "context parameter must be an Activity or Fragment context"
        }
        view.showSnackbarWithButton(
            context,
            R.string.permission_denied_explanation,
            R.string.settings,
            0
        ) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI opens this app's own details page in system settings.
            val uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
            intent.data = uri
            // NEW_TASK lets the settings screen start from a context that isn't an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /*
    Test-only methods
    --------------------------------------------------------------------------------------------
     */
    override fun setTestNoLocationPermission() {
    }

    override fun resetTestPermissions() {
    }
}

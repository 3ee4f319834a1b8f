/*
 * Groups small composable helpers that read the configuration, system settings and view-model
 * store from composition locals. Width and compactness come from the configuration's
 * screenWidthDp. Motion comes from the global animator duration scale. The main view model is
 * resolved through Hilt against whichever owner is available.
 */
package com.melvilor.ui.common.utils

import android.annotation.SuppressLint
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.melvilor.KoverIgnore
import com.melvilor.ui.main.MainViewModel

@get:KoverIgnore(reason = "View-level helper")
val screenWidthDp: Dp
    @Composable get() = LocalConfiguration.current.screenWidthDp.dp

// screenWidthDp in call form, which some screens use.
@Composable
@JvmName("screenWidthDpValue")
@KoverIgnore(reason = "View-level helper")
fun getScreenWidthDp(): Dp = screenWidthDp

@get:KoverIgnore(reason = "View-level helper")
val isDeviceCompact: Boolean
    /**
     * Widths up to and including 320dp count as compact, while 321dp does not.
     */
    @Composable get() = screenWidthDp <= 320.dp

@get:KoverIgnore(reason = "View-level helper")
val isSystemMotionEnabled: Boolean
    @SuppressLint("LocalContextResourcesRead")
    @Composable get() {
        val context = LocalContext.current
        val animationScale = try {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                /* def = */ 1f,
            )
        } catch (settingNotFoundException: SettingNotFoundException) {
            // Fall back to animations enabled
            1f
        }
        // A scale of 0 reports motion as disabled. Any positive scale reports it as enabled,
        // including the default of 1 used when the setting is missing.
        return animationScale > 0f
    }

@KoverIgnore(reason = "View-level helper")
@Composable
fun getMainViewModel(): MainViewModel {
    // Resolve from the host activity when available, otherwise from the current store owner
    val activity = LocalActivity.current as? ComponentActivity
    // Scoping to the activity lets every caller inside that activity share one MainViewModel
    // instance. The fallback instead scopes it to the nearest store owner.
    return if (activity != null) {
        hiltViewModel<MainViewModel>(activity)
    } else {
        val storeOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        hiltViewModel<MainViewModel>(storeOwner)
    }
}

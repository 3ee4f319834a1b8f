/*
 * Builds a Custom Tabs intent whose default color scheme sets the toolbar to the scooters_red
 * color resource, read with a null Theme argument so no theme is applied.
 */
package com.melvilor.utils

import android.content.res.Resources

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.melvilor.KoverIgnore
import com.melvilor.R

@KoverIgnore("View-level helper")
object ScootersCustomTabIntent {

    fun default(resources: Resources): CustomTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(resources.getColor(R.color.scooters_red, null))
                .build(),
        ).build()
}

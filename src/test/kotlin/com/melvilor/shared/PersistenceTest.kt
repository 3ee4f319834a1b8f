/*
 * Exercises SelectedLocationPersistenceImpl and AppThemePersistenceImpl against the Robolectric
 * application context, reading each value through the first emission of its flow. New instances
 * are made partway through to show that a value written through one is read through another. That
 * shows the value sits in the store rather than in the object.
 */
package com.melvilor.shared

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.melvilor.models.AppTheme
import com.melvilor.persistence.AppThemePersistenceImpl
import com.melvilor.persistence.SelectedLocationPersistenceImpl
import com.melvilor.persistence.appThemeStore
import com.melvilor.persistence.models.PersistedSelectedLocation
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the app keeps on the device: the chosen store (with when it was chosen) and the theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theChosenStoreIsKeptWithItsTimeUntilCleared() = runBlocking {
        val persistence = SelectedLocationPersistenceImpl(context)
        assertNull(persistence.getSelectedLocation().first())

        // Backing off one second keeps the isAfter check true even when the save lands within the
        // same clock tick.
        val before = OffsetDateTime.now().minusSeconds(1)
        persistence.setSelectedLocation(PersistedSelectedLocation("store-7"))
        // A fresh instance reads what the first one wrote.
        assertEquals("store-7", SelectedLocationPersistenceImpl(context).getSelectedLocation().first()?.locationId)
        val chosenAt = persistence.getLocationSelectionTime().first()
        assertNotNull(chosenAt)
        assertTrue(chosenAt!!.isAfter(before))

        // Setting null must clear the selection time as well as the store id.
        persistence.setSelectedLocation(null)
        assertNull(persistence.getSelectedLocation().first())
        assertNull(persistence.getLocationSelectionTime().first())
    }

    @Test
    fun theThemeIsKeptAndAnUnknownStoredThemeFallsBackToTheDefault() = runBlocking {
        val persistence = AppThemePersistenceImpl(context)
        assertEquals(AppTheme.DEFAULT, persistence.getAppTheme().first())
        persistence.setAppTheme(AppTheme.DEFAULT)
        assertEquals(AppTheme.DEFAULT, AppThemePersistenceImpl(context).getAppTheme().first())

        // Writes a name no AppTheme has straight into the store under the theme key, bypassing
        // setAppTheme. Reading it must then fall back to DEFAULT instead of failing.
        context.appThemeStore.edit { it[AppThemePersistenceImpl.APP_THEME_KEY] = "RETIRED_THEME" }
        assertEquals(AppTheme.DEFAULT, persistence.getAppTheme().first())
    }
}

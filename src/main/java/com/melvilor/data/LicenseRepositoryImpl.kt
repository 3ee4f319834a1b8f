/*
 * Loads the license list bundled as the JSON asset artifacts.json, decodes it into LicenseArtifact
 * objects sorted by name, and keeps the result in memory for later calls. All reading and decoding
 * runs on the io dispatcher. A read or decode failure is logged and yields an empty list. Because
 * an empty cache counts as not loaded, a later call tries the asset again.
 */
package com.melvilor.data

import android.content.Context
import android.content.res.AssetManager
import com.melvilor.coroutines.ScootersDispatchers
import com.melvilor.models.LicenseArtifact
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source
import timber.log.Timber

class LicenseRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val dispatchers: ScootersDispatchers,
) : LicenseRepository {

    private val assetManager: AssetManager = context.assets
    /**
     * In-memory cache. Empty means not yet loaded, failed or an empty asset array, and in each
     * case the next call reads the asset again.
     */
    private var licenses: List<LicenseArtifact> = emptyList()

    override suspend fun getLicenses(): List<LicenseArtifact> = withContext(dispatchers.io) {
        if (licenses.isNotEmpty()) return@withContext licenses

        val fileContent = try {
            // use closes the buffered source once the whole file has been read as UTF-8 text, even
            // if reading throws.
            assetManager.open("artifacts.json").source().buffer().use { it.readString(Charsets.UTF_8) }
        } catch (e: IOException) {
            Timber.e(e, "IOException occurred while attempting to load licenses from assets")
            licenses = emptyList()
            return@withContext emptyList()
        }

        licenses = try {
            // The asset must hold a top-level JSON array. Sorting by name fixes the display order
            // regardless of the order in the file.
            Json.decodeFromString(ListSerializer(LicenseArtifact.serializer()), fileContent)
                .sortedBy { it.name }
        } catch (e: SerializationException) {
            Timber.e(e, "SerializationException occurred while attempting to deserialize licenses from assets")
            emptyList()
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "IllegalArgumentException occurred while attempting to deserialize licenses from assets")
            emptyList()
        }
        licenses
    }
}

package com.melvilor.media

import android.graphics.Bitmap
import android.widget.ImageView
import com.melvilor.KoverIgnore

/**
 * Class for dealing with loading images remotely from the backend.
 */
@KoverIgnore(reason = "View-level helper")
interface MediaManager {
    /**
     * Load an image from the backend to an image view, and provide callbacks for the result.
     */
    fun loadScootersBackendImage(
        imageView: ImageView,
        imageUrl: String,
        callbacks: MediaManagerCallbacks,
        useCache: Boolean = true,
    )

    /**
     * Load an image from the backend and return it as a bitmap.
     */
    @Suppress("PrivateAmbiguouslyNamedFunction")
    suspend fun loadScootersBackendImageBitmap(
        imageUrl: String,
        useCache: Boolean = true,
    ): Result<Bitmap>
}

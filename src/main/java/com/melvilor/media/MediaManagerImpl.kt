/*
 * Loads backend images through Coil loaders that are derived from the app's singleton loader but
 * send requests over the injected OkHttp client. One loader keeps the default caches. The other
 * disables memory caching and drops the disk cache, and each public method picks between them by
 * its useCache flag. One method draws straight into an ImageView and reports through
 * MediaManagerCallbacks. The other suspends until Coil delivers a result and returns it as a
 * Result<Bitmap>.
 */
package com.melvilor.media

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import coil3.ComponentRegistry
import coil3.Image
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.target
import coil3.target.Target
import coil3.toBitmap
import com.melvilor.KoverIgnore
import com.melvilor.utils.resumeWithNoCancellationHandling
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient

@KoverIgnore(reason = "View-level helper")
class MediaManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scootersApiOkHttpClient: OkHttpClient,
) : MediaManager {
    private val defaultImageLoader = SingletonImageLoader.get(context)

    /**
     * Registers an OkHttp fetcher for Coil Uri data whose call factory always returns the injected
     * client, so network loads through this loader use that client's configuration.
     */
    private val scootersImageLoader =
        defaultImageLoader.newBuilder()
            .components(
                ComponentRegistry.Builder()
                    .add(
                        factory =
                            OkHttpNetworkFetcherFactory(
                                callFactory = { scootersApiOkHttpClient },
                            ),
                        type = Uri::class,
                    )
                    .build(),
            )
            .build()

    /**
     * Uses the same fetcher setup with memory caching disabled and no disk cache, so a load cannot
     * be served from a cached copy.
     */
    private val scootersImageLoaderNoCache = defaultImageLoader.newBuilder()
        .components(
            ComponentRegistry.Builder()
                .add(
                    factory =
                    OkHttpNetworkFetcherFactory(
                        callFactory = { scootersApiOkHttpClient },
                    ),
                    type = Uri::class,
                )
                .build(),
        )
        .memoryCachePolicy(CachePolicy.DISABLED)
        .diskCache(null as DiskCache?)
        .build()

    override fun loadScootersBackendImage(
        imageView: ImageView,
        imageUrl: String,
        callbacks: MediaManagerCallbacks,
        useCache: Boolean,
    ) {
        // When useCache is false, the cache-free loader is chosen, so an image that changed behind
        // the same URL is fetched again.
        val imageLoader = if (useCache) scootersImageLoader else scootersImageLoaderNoCache;
        val request =
            ImageRequest.Builder(
                context = imageView.context,
            )
                .data(imageUrl)
                .target(imageView)
                .data(imageUrl)
                .listener(
                    onError = { _, _ ->
                        callbacks.onError()
                    },
                    onSuccess = { _, _ ->
                        callbacks.onSuccess()
                    },
                )
                .build()

        // Returns immediately, and the callbacks run once Coil finishes the request.
        imageLoader.enqueue(request)
    }

    override suspend fun loadScootersBackendImageBitmap(
        imageUrl: String,
        useCache: Boolean
    ): Result<Bitmap> {
        val imageLoader = if (useCache) scootersImageLoader else scootersImageLoaderNoCache;
        // Suspends until the anonymous Target receives either callback. The request is built with
        // the application context, since no view is involved.
        val bitmap = suspendCancellableCoroutine<Result<Bitmap>> { cont ->
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(
                        object : Target {
                            // Any load failure becomes an IOException with a fixed message, and
                            // the Image that Coil may pass in is ignored.
                            override fun onError(error: Image?) {
                                cont.resumeWithNoCancellationHandling(
                                    Result.failure(IOException("Failed to load image")),
                                )
                            }

                            // Converts the decoded Coil Image to an Android Bitmap before resuming
                            // the caller.
                            override fun onSuccess(result: Image) {
                                cont.resumeWithNoCancellationHandling(
                                    Result.success(result.toBitmap()),
                                )
                            }
                        },
                    )
                    .build(),
            )
        }
        // Load failures arrive as a failed Result, so callers inspect the Result instead of
        // catching exceptions for them.
        return bitmap
    }
}

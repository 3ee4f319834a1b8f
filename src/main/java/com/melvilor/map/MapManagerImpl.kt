/*
 * Wraps a Google Map hosted in a map fragment so callers can move the camera, set padding, show
 * the user's location and manage restaurant markers through suspend calls. MapManagerImpl only
 * builds a MapViewImpl; every map operation waits on one lazily started Deferred that resolves
 * when the fragment hands over its GoogleMap. Markers are kept in a map keyed by restaurant id,
 * and one selected id decides which marker shows the selected icon. Camera moves record the
 * focused location and redraw the my-location button icon, while user gestures clear that focus.
 */
package com.melvilor.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melvilor.R
import com.melvilor.location.CurrentLocationRepository
import com.melvilor.models.LatLong
import com.melvilor.utils.resumeWithNoCancellationHandling
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MapManagerImpl @Inject constructor(
    private val currentLocationRepository: CurrentLocationRepository
) : MapManager {

    /**
     * Returns null when no fragment is given, so callers get no map view rather than an error.
     */
    override fun buildMapView(fragment: Fragment?): MapManager.MapView? {
        return if (fragment != null) {
            MapViewImpl(fragment, currentLocationRepository)
        } else {
            null
        }
    }

    /**
     * Holds per-map state: the focused location, the selected marker id and the id-to-marker
     * table, all read and written from the fragment's lifecycle coroutines.
     */
    class MapViewImpl(
        private val fragment: Fragment,
        private val currentLocationRepository: CurrentLocationRepository
    ) : MapManager.MapView {

        /**
         * Set by each moveCamera call and cleared when a user gesture starts moving the camera.
         */
        private var _currentFocusedLocation: LatLong? = null

        override val currentFocusedLocation: LatLong?
            get() = _currentFocusedLocation

        /**
         * Id of the marker currently showing the selected icon; read before it changes so that
         * marker can be reverted to the default icon.
         */
        private var selectedLocationId: String? = null

        /**
         * The wrapped fragment must be a SupportMapFragment, otherwise this cast throws on first
         * access.
         */
        private val mapFragment: SupportMapFragment
            get() = fragment as SupportMapFragment

        // Resolved lazily on first await, once the map fragment delivers its GoogleMap
        private val map: Deferred<GoogleMap> = mapFragment.lifecycleScope.async(
            start = CoroutineStart.LAZY
        ) {
            // Suspends until getMapAsync delivers the map, disabling the compass before resuming,
            // so every later await gets the same configured instance.
            suspendCancellableCoroutine<GoogleMap> { continuation ->
                mapFragment.getMapAsync { googleMap ->
                    googleMap.apply {
                        // Hide map compass
                        uiSettings.isCompassEnabled = false
                    }
                    continuation.resumeWithNoCancellationHandling(googleMap)
                }
            }
        }

        /**
         * Restaurant id to marker; rebuilt wholesale by addLocationsMarkers.
         */
        private val markers = mutableMapOf<String, Marker>()

        override suspend fun moveCamera(
            latLong: LatLong,
            zoom: Float,
            animationTime: Int,
            shouldAnimate: Boolean,
            context: Context,
            isShowingUserLocation: Boolean
        ) {
            val map = map.await()
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(LatLng(latLong.latitude, latLong.longitude), zoom)
            // Animated moves take animationTime milliseconds; otherwise the camera jumps at once.
            when (shouldAnimate) {
                true -> map.animateCamera(cameraUpdate, animationTime.toInt(), null)
                else -> map.moveCamera(cameraUpdate)
            }
            // Recorded when the move is requested, not when an animation finishes.
            _currentFocusedLocation = latLong
            updateGoogleMapCurrentLocationIcon(context, isShowingUserLocation)
        }

        override suspend fun setPadding(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {
            val map = map.await()
            // Negative values are clamped to zero, e.g. (-8, 16, 0, -1) becomes (0, 16, 0, 0).
            map.setPadding(
                maxOf(0, left), maxOf(0, top), maxOf(0, right), maxOf(0, bottom)
            )
        }

        override suspend fun setOnCameraMoveStartedByUserGestureListener(
            context: Context,
            listener: () -> Unit
        ) {
            val map = map.await()
            map.setOnCameraMoveStartedListener { reason ->
                when (reason) {
                    // Only gesture-started moves reach the listener; moves made by this class or
                    // other API calls are ignored here.
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                        listener.invoke()
                        // Shows the disabled location icon, since the camera no longer follows the
                        // user.
                        _currentFocusedLocation = null // User has interacted with map
                        updateGoogleMapCurrentLocationIcon(context, false)
                    }
                }
            }
        }

        private fun updateGoogleMapCurrentLocationIcon(
            context: Context,
            isShowingUserLocation: Boolean
        ) {
            // The location button is found by its view tag; if the fragment has no view yet or the
            // tag matches no ImageView, nothing is changed.
            val myLocationButton =
                (mapFragment.view?.findViewWithTag<View>("GoogleMapMyLocationButton") as? ImageView)
            myLocationButton?.apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        if (isShowingUserLocation) R.drawable.ic_my_location
                        else R.drawable.ic_my_location_disabled
                    )
                )
                contentDescription = context.getString(R.string.my_location_button_content_description)
            }
        }

        override suspend fun enableMyCurrentLocation(context: Context) {
            val map = map.await()
            map.apply {
                // Turning on the my-location layer needs location permission already granted,
                // otherwise the Maps SDK throws.
                isMyLocationEnabled = true
                // Tapping the blue location dot centres the camera on that dot using moveCamera's
                // default zoom and animation values.
                setOnMyLocationClickListener {
                    mapFragment.lifecycleScope.launch {
                        moveCamera(
                            latLong = LatLong(it.latitude, it.longitude),
                            context = context,
                            isShowingUserLocation = true
                        )
                    }
                }
                setOnMyLocationButtonClickListener {
                    mapFragment.lifecycleScope.launch {
                        // If the repository returns no location, the camera is left where it is.
                        val currentLatLong = currentLocationRepository.getCurrentLocation()
                        currentLatLong?.let {
                            moveCamera(
                                latLong = currentLatLong,
                                context = context,
                                isShowingUserLocation = true
                            )
                        }
                    }
                    // Returning true consumes the click, so the SDK does not also run its own
                    // recentring.
                    true
                }
            }
            // Marks the button as tracking the user right after the layer is enabled.
            updateGoogleMapCurrentLocationIcon(context, isShowingUserLocation = true)
        }

        override suspend fun setOnMarkerClickListener(
            context: Context,
            listener: (restaurantId: String) -> Unit
        ) {
            // Shared by every click and reset at the start of each lookup so an earlier match
            // cannot leak into a later click.
            var restaurantRid: String? = null
            val map = map.await()
            map.setOnMarkerClickListener { marker ->
                mapFragment.lifecycleScope.launch {
                    restaurantRid = null
                    // Linear scan matching the clicked marker against tracked ones; a marker that
                    // is not tracked leaves the selection unchanged.
                    markers.forEach {
                        if (marker == it.value) {
                            restaurantRid = it.key
                        }
                    }
                    restaurantRid?.let {
                        selectMarkerAtLocationId(
                            locationId = it,
                            context = context
                        )
                    }
                }
                // Passes the listener whatever id selectedLocationId holds when this line runs.
                selectedLocationId?.let { listener(it) }
                // Returning false keeps the SDK's default marker-click behaviour.
                false
            }
        }

        override suspend fun selectMarkerAtLocationId(
            locationId: String,
            context: Context,
            moveCameraToLocation: Boolean
        ) {
            // Must run before selectedLocationId is overwritten, since it reverts the marker
            // stored under the previous id.
            resetSelectedMarkerDrawable(context)
            selectedLocationId = locationId
            // An unknown id is still recorded as selected, but no icon changes and the camera
            // stays put.
            markers[locationId]?.let {
                setSelectedIcon(it, context)
                if (moveCameraToLocation) {
                    moveCamera(
                        latLong = LatLong(it.position.latitude, it.position.longitude),
                        zoom = MapManager.SPECIFIC_LOCATION_ZOOM,
                        context = context,
                        isShowingUserLocation = false
                    )
                }
            }
        }

        /**
         * No-op when nothing is selected or the selected id has no tracked marker.
         */
        private fun resetSelectedMarkerDrawable(context: Context) {
            selectedLocationId?.let {
                markers[it]?.let { marker ->
                    setDefaultIcon(marker, context)
                }
            }
        }

        override suspend fun addLocationsMarkers(
            uiMarkers: List<MapManager.MapView.MarkerUiModel>,
            context: Context
        ) {
            // Removes every marker and overlay from the map and forgets the tracked ones before
            // adding the new list.
            map.await().clear()
            markers.clear()
            uiMarkers.forEach { item ->
                val marker = (map.await()
                    .addMarker(
                        MarkerOptions().position(
                            LatLng(
                                item.latLong.latitude,
                                item.latLong.longitude
                            )
                        )
                    ))

                // Markers the map fails to create are skipped; if two items share a restaurantId,
                // the later marker replaces the earlier one in the table while both stay on the
                // map.
                marker?.let {
                    if (item.isSelected) {
                        setSelectedIcon(marker, context)
                    } else {
                        setDefaultIcon(marker, context)
                    }
                    markers[item.restaurantId] = marker
                }
            }
        }

        override suspend fun getCameraPositionLatLong(): LatLong {
            val map = map.await()
            // The camera target is the point the map is currently centred on.
            val currentMapTarget: LatLng = map.cameraPosition.target
            return LatLong(
                latitude = currentMapTarget.latitude,
                longitude = currentMapTarget.longitude
            )
        }

        /**
         * Draws the drawable at its intrinsic size, e.g. a 48x48 vector becomes a 48x48 ARGB_8888
         * bitmap, and returns null when the resource cannot be loaded.
         */
        private fun bitmapDescriptorFromDrawable(
            context: Context,
            @DrawableRes drawableResId: Int
        ): BitmapDescriptor? {
            val drawable = ContextCompat.getDrawable(context, drawableResId)
            drawable?.let {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                return BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            return null
        }

        /**
         * Rebuilds the bitmap on every call.
         */
        private fun setDefaultIcon(marker: Marker, context: Context) {
            marker.setIcon(
                bitmapDescriptorFromDrawable(
                    context,
                    R.drawable.ic_map_marker_default
                )
            )
        }

        /**
         * Counterpart of setDefaultIcon, used for the marker held in selectedLocationId.
         */
        private fun setSelectedIcon(marker: Marker, context: Context) {
            marker.setIcon(
                bitmapDescriptorFromDrawable(
                    context,
                    R.drawable.ic_map_marker_selected
                )
            )
        }

        companion object {
            /**
             * Same tag string that updateGoogleMapCurrentLocationIcon looks up in the fragment's
             * view hierarchy.
             */
            private const val NATIVE_SDK_MY_LOCATION_BUTTON_TAG = "GoogleMapMyLocationButton"
        }
    }
}

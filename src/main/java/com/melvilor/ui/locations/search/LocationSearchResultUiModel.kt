/*
 * Display model for one search result row, built from a network DTO.
 */
package com.melvilor.ui.locations.search

import com.melvilor.models.LatLong
import com.melvilor.network.models.GeolocationSearchResultDto

data class LocationSearchResultUiModel(
    val name: String,
    val description: String,
    val latLong: LatLong
) {
    companion object {
        /**
         * Copies name and description directly and packs the DTO's separate lat and long values
         * into one LatLong.
         */
        fun fromGeolocationSearchResultDto(
            geolocationSearchResultDto: GeolocationSearchResultDto
        ) = LocationSearchResultUiModel(
            name = geolocationSearchResultDto.name,
            description = geolocationSearchResultDto.description,
            latLong = LatLong(geolocationSearchResultDto.lat, geolocationSearchResultDto.long)
        )
    }
}

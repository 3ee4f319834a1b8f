/*
 * Checks the rules behind the store list under Robolectric with a plain Application. The store
 * helper builds RestaurantDto values that differ only in id, coordinates and hours, and the card
 * helper turns them into LocationCardUiModel. The tests then assert on distance, amenities,
 * sortForListUi order and toHoursOfWeekUiModel.
 */
package com.melvilor.ui.locations

import android.app.Application
import com.melvilor.models.LatLong
import com.melvilor.network.models.AddressDto
import com.melvilor.network.models.HoursOfOperationRange
import com.melvilor.network.models.RestaurantAmenity
import com.melvilor.network.models.RestaurantDto
import com.melvilor.utils.toHoursOfWeekUiModel
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the store list rests on: distance to a store and its opening hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRulesTest {

    /**
     * Distance is left null here, so every distance asserted below is the card's own calculation
     * from the store and user coordinates. Amenities hold only UNKNOWN.
     */
    private fun store(id: String, lat: Double, long: Double, hours: List<HoursOfOperationRange> = emptyList()) =
        RestaurantDto(
            address = AddressDto(city = "Springfield", stateAbbreviation = "TX", zip = null, streetAddress = null), address1 = "1 Main St", address2 = "Suite 1",
            latitude = lat, longitude = long, amenities = listOf(RestaurantAmenity.UNKNOWN), distance = null,
            hours = hours, id = id, restaurantCode = "TX$id", merchantId = "M$id", name = "Store $id",
            telephone = null, menuId = "m1",
        )

    private fun card(dto: RestaurantDto, user: LatLong?) =
        LocationCardUiModel.fromRestaurantDto(dto, user, isCurrentlySelected = false)

    @Test
    fun distanceIsInMilesToOneDecimalAndUnknownWithoutAPosition() {
        // A tenth of a degree of latitude on the equator is 11,057 m, 6.87 miles.
        assertEquals(6.9, card(store("1", 0.1, 0.0), LatLong(0.0, 0.0)).storeDistance!!, 0.0)
        // A store and user at the same point give exactly zero miles, hence the delta of 0.0.
        assertEquals(0.0, card(store("2", 30.2675, -97.742), LatLong(30.2675, -97.742)).storeDistance!!, 0.0)
        // Without a user position the card has no distance, even though the store has coordinates.
        assertNull(card(store("3", 0.1, 0.0), null).storeDistance)
        // Only UNKNOWN amenities leave none to show.
        assertNull(card(store("4", 0.0, 0.0), null).amenities)
    }

    @Test
    fun theListIsSortedNearestFirst() {
        val user = LatLong(0.0, 0.0)
        // The stores are given out of order, at about 20.6, 6.9 and 13.7 miles from the user
        // (11,057 m per tenth of a degree).
        val cards = listOf(store("far", 0.3, 0.0), store("near", 0.1, 0.0), store("mid", 0.2, 0.0)).map { card(it, user) }
        assertEquals(listOf("near", "mid", "far"), cards.sortForListUi().map { it.id })
    }

    @Test
    fun hoursShowEveryWeekdayFromSundayAndDaysWithoutHoursAsClosed() {
        // Only Monday has hours. The expected 6:30 AM and 9:00 PM match these times as written at
        // their -06:00 offset.
        val monday = HoursOfOperationRange(
            end = OffsetDateTime.parse("2024-01-01T21:00:00-06:00"),
            start = OffsetDateTime.parse("2024-01-01T06:30:00-06:00"),
            weekday = "Monday",
        )
        val week = store("1", 0.0, 0.0, hours = listOf(monday)).toHoursOfWeekUiModel()

        assertEquals(listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"), week.map { it.weekday })
        // Index 1 is Monday because the week starts on Sunday.
        assertEquals(HoursOfWeekUiModel("6:30 AM", "9:00 PM", "Monday", isClosed = false), week[1])
        assertTrue(week.filter { it.weekday != "Monday" }.all { it.isClosed && it.startTime == null })
        // A store without any hours shows none at all.
        assertTrue(store("2", 0.0, 0.0).toHoursOfWeekUiModel().isEmpty())
    }
}

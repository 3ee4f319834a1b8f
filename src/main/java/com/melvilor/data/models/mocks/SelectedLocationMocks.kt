package com.melvilor.data.models.mocks

import com.melvilor.data.models.SelectedLocation

/**
 * scooterKey holds the text "menuId" while menuId itself is null.
 */
val selectedLocationMock = SelectedLocation(
    restaurantId = "restaurantId",
    nickname = "Clayton, NC",
    scooterKey = "menuId",
    menuId = null,
    merchantId = "merchantId",
    streetAddress1 = "10534 Bus US-70 W",
    streetAddress2 = "Clayton, NC 27520",
    city = "Clayton",
    state = "NC",
)

package com.melvilor.data.models.mocks

import com.melvilor.data.models.SelectedLocation

/**
 * menuId holds the text "menuId" while restaurantCode is null.
 */
val selectedLocationMock = SelectedLocation(
    restaurantId = "restaurantId",
    storeName = "Clayton, NC",
    menuId = "menuId",
    restaurantCode = null,
    merchantId = "merchantId",
    storeAddressFirst = "10534 Bus US-70 W",
    storeAddressSecond = "Clayton, NC 27520",
    storeCity = "Clayton",
    storeState = "NC",
)

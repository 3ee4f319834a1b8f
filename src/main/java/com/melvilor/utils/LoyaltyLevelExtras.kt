package com.melvilor.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel

/**
 * The background pattern drawn behind a loyalty level's header (status tab, QR code sheet).
 */
@Composable
fun getLoyaltyLevelBgPattern(loyaltyLevel: LoyaltyLevel): Painter = painterResource(
    when (loyaltyLevel) {
        LoyaltyLevel.BUDDY -> R.drawable.loyalty_level_bg_buddy
        LoyaltyLevel.BESTIE -> R.drawable.loyalty_level_bg_bestie
        LoyaltyLevel.RIDE_OR_DIE -> R.drawable.loyalty_level_bg_ride_or_die
    }
)

package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview for the status header previews (preview tooling only).
 */
@Preview(name = "Loyalty level theming", showBackground = true)
annotation class TestLoyaltyLevelThemings

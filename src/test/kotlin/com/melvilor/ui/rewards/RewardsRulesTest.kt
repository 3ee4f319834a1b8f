package com.melvilor.ui.rewards

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.melvilor.R
import com.melvilor.forms.InputError
import com.melvilor.forms.validateMissingSmilesOrderTotal
import com.melvilor.forms.validateOrderId
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.missingsmiles.models.MissingSmilesUiState
import java.time.LocalDate
import org.hamcrest.Matchers.not
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the rewards jobs rest on, as the code has them. */
class RewardsRulesTest : RewardsAppTest() {

    /** A store item that costs more Smiles than the balance is locked: it opens, but cannot be redeemed. */
    @Test
    fun storeItemCostingMoreThanTheBalanceCannotBeRedeemed() {
        earlierOrder(signedInUser())
        launch()
        openRewardsTab()
        val viewAll = ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.VIEW_ALL_REDEEMABLE_REWARDS.identifier
        scrollTo(hasText("View all"))
        compose.onNodeWithTag(viewAll, useUnmergedTree = true).performClick()
        scrollTo(hasText("Any drink"))
        compose.onNodeWithText("Any drink").performClick()
        compose.onNodeWithTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier).assertIsNotEnabled()
    }

    /** A promo code can only be sent once something is typed. */
    @Test
    fun promoCodeCannotBeSentEmpty() {
        signedInUser()
        launch()
        openRewardsTab()
        openBottomAction(ComposeTestTags.Rewards.BottomActionItems.ADD_PROMO_CODE.identifier)
        compose.waitForIdle()
        onView(withId(R.id.redeemPromoCodeButton)).check(matches(not(isEnabled())))
    }

    /** A claim needs a 12-character order ID, a total of at least $1 (in cents) and a purchase date. */
    @Test
    fun missingSmilesClaimNeedsOrderIdTotalAndDate() {
        assertEquals(InputError.Invalid, "A1B2C3".validateOrderId())
        assertEquals(InputError.Invalid, "A1B2-3D4E5F6".validateOrderId())
        assertNull("A1B2C3D4E5F6".validateOrderId())
        assertEquals(InputError.MinimumNotMet("$1"), "99".validateMissingSmilesOrderTotal())
        assertNull("100".validateMissingSmilesOrderTotal())

        val filled = MissingSmilesUiState(orderId = "A1B2C3D4E5F6", orderTotal = "1250")
        assertFalse(filled.isSubmitButtonEnabled())
        assertTrue(filled.copy(dateOfPurchase = LocalDate.now()).isSubmitButtonEnabled())
    }
}

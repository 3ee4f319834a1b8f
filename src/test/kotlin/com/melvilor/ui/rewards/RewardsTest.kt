/*
 * Drives the rewards screens through MainActivity as a signed-in user would, checking each result
 * both on screen and in the account held by BackendStandIn. Each test first sets up the account
 * (an earlier order adds Smiles) and reads the balance from BackendStandIn before `launch()`, so
 * the screen and the backend can be compared to the same number. Then it opens the Rewards tab and
 * acts through tags and texts. It finishes by polling the backend with `waitForBackend`, because
 * the app's calls finish after the click returns.
 */
package com.melvilor.ui.rewards

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.pressBack
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.ComposeTestTags.Rewards.RewardsTab
import com.melvilor.ui.common.ComposeTestTags.SelfServiceSmiles.MissingSmiles
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendStandIn

/** The Rewards tab, redeeming Smiles, promo codes and missing Smiles, as a user does them. */
class RewardsTest : RewardsAppTest() {

    /** Balance, rewards, an activated reward, the earning order in history, level and badges. */
    @Test
    fun rewardsTabShowsSmilesRewardsHistoryAndStatus() {
        val account = signedInUser()
        earlierOrder(account)
        // The balance is read before the app starts, so the header must show exactly what
        // BackendStandIn holds after the earlier order.
        val balance = BackendStandIn.read { availablePoints(account) }
        launch()
        openRewardsTab()
        waitForTag(RewardsTab.SmileCountHeader.SMILE_COUNT.identifier, "$balance")
        waitForText("Welcome drink")

        compose.onNodeWithTag(RewardsTab.AvailableRewards.VIEW_ALL.identifier).performClick()
        waitForText("Your rewards (1)")
        compose.onNodeWithTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.REWARD_SWITCH.identifier, useUnmergedTree = true).performClick()
        // The switch is judged by the account's single reward becoming enabled in BackendStandIn,
        // not by how the switch looks.
        waitForBackend { account.rewards.single().enabled }
        pressBack()

        compose.onNodeWithTag(RewardsTab.SmileCountHeader.VIEW_HISTORY.identifier, useUnmergedTree = true).performClick()
        // History is a lazy list, so the row for the earlier order only exists once its list is
        // scrolled to it.
        scrollTo(hasText("Mobile order #101"), listTag = "smilesHistoryLazyColumn")
        pressBack()

        compose.onNodeWithTag(ComposeTestTags.Rewards.Tabs.STATUS.identifier).performClick()
        waitForText("Buddy")
        // The badge is matched by part of its content description, so the match holds whatever
        // else that description adds.
        scrollTo(hasContentDescription("First Sip", substring = true), listTag = "statusTabLazyColumn")
    }

    /** A store item costs its Smiles in the app and the stand-in, and undo gives them back. */
    @Test
    fun storeItemIsRedeemedForSmilesAndUndone() {
        val account = signedInUser()
        earlierOrder(account)
        val balance = BackendStandIn.read { availablePoints(account) }
        launch()
        openRewardsTab()
        scrollTo(hasText("Any pastry"))
        compose.onNodeWithText("Any pastry").performClick()
        waitForTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier)
        compose.onNodeWithTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier).performClick()
        waitForText("Success")
        // The screen shows the balance less 300. The next line checks that BackendStandIn charged
        // the same 300, so the two totals cannot drift apart.
        waitForText("${balance - 300}")
        assertEquals(balance - 300, BackendStandIn.read { availablePoints(account) })

        compose.onNodeWithTag(ComposeTestTags.Rewards.RedeemRewardSuccess.Text.REVERT_REWARD.identifier).performScrollTo().performClick()
        waitForText("Revert to Smiles?")
        compose.onNodeWithText("Revert to Smiles").performClick()
        // Reverting must restore the exact starting balance, not just raise it.
        waitForBackend { availablePoints(account) == balance }
    }

    /** "Back to rewards" leaves the success screen for the rewards list, from which a second redeem works. */
    @Test
    fun backToRewardsReturnsToTheListAndASecondRedeemWorks() {
        val account = signedInUser()
        // Two earlier orders are placed so the balance can cover both redeems in turn.
        repeat(2) { earlierOrder(account) }
        val balance = BackendStandIn.read { availablePoints(account) }
        launch()
        openRewardsTab()
        // Each pair is an item and the balance expected after it. Starting from B, the pastry
        // leaves B - 300, then the drink leaves B - 800, so the drink costs 500 here.
        for ((item, left) in listOf("Any pastry" to balance - 300, "Any drink" to balance - 800)) {
            scrollTo(hasText(item))
            compose.onNodeWithText(item).performClick()
            waitForTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier)
            compose.onNodeWithTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier).performClick()
            // The success text carries the running balance. A redeem charged twice, or not at all,
            // would show a different number.
            waitForText("You now have $left")
            compose.onNodeWithTag(ComposeTestTags.Rewards.RedeemRewardSuccess.Text.BACK_TO_REWARDS.identifier).performScrollTo().performClick()
        }
        // The second "Back to rewards" must land on the list again, where the drink can be found.
        scrollTo(hasText("Any drink"))
        assertEquals(balance - 800, BackendStandIn.read { availablePoints(account) })
    }

    /** A known code adds its reward; an unknown one shows the stand-in's error. */
    @Test
    fun promoCodeAddsItsRewardAndAnUnknownCodeShowsTheError() {
        val account = signedInUser()
        launch()
        openRewardsTab()
        openBottomAction(ComposeTestTags.Rewards.BottomActionItems.ADD_PROMO_CODE.identifier)

        // The unknown code goes first. `pressBack` then leaves its error, and the known code is
        // entered in the same flow.
        enterPromoCode("NOSUCHCODE")
        waitForText("Invalid promo code")
        pressBack()
        enterPromoCode("SMILE2OFF")
        waitForBackend { account.rewards.any { it.name == "\$2 off" } }
        scrollTo(hasText("Your rewards"))
        // The count on "View all" must reach 2 once the promo reward is on the account, not merely
        // show the reward somewhere.
        waitForTag(RewardsTab.AvailableRewards.VIEW_ALL.identifier, "View all (2)")
        compose.onNodeWithTag(RewardsTab.AvailableRewards.VIEW_ALL.identifier).performClick()
        waitForText("\$2 off")
    }

    /** A claim reaches the stand-in and SmilesSubmitted shows; a malformed order number shows its error. */
    @Test
    fun missingSmilesClaimIsSubmittedAndABadOrderNumberIsRefused() {
        val account = signedInUser()
        launch()
        openRewardsTab()
        openBottomAction(ComposeTestTags.Rewards.BottomActionItems.MISSING_SMILES.identifier)

        // Six characters fall short of the 12 that `validateOrderId` requires, so the field shows
        // its error as soon as they are typed.
        compose.onNodeWithTag(MissingSmiles.TextField.ORDER_ID.identifier).performTextInput("A1B2C3")
        waitForText("Invalid order ID")
        compose.onNodeWithTag(MissingSmiles.TextField.ORDER_ID.identifier).performTextReplacement("A1B2C3D4E5F6")
        // The total is typed in cents: 1250 is $12.50, above the $1 (100) minimum.
        compose.onNodeWithTag(MissingSmiles.TextField.ORDER_TOTAL.identifier).performTextInput("1250")
        // A purchase date is needed before the submit button is enabled; yesterday's date is
        // picked here.
        pickDate(MissingSmiles.TextField.DATE_OF_PURCHASE.identifier, LocalDate.now().minusDays(1))
        compose.onNodeWithTag(MissingSmiles.Button.SUBMIT.identifier).performScrollTo().performClick()

        waitForText("Smiles submitted")
        // `single()` also proves that the refused six-character ID sent no claim, and that the
        // valid one sent exactly one.
        val claim = BackendStandIn.claims.single()
        assertEquals(listOf(account.scid, "A1B2C3D4E5F6", 1250, "Approved"), listOf(claim.scid, claim.orderNumber, claim.orderTotal, claim.status))
    }
}

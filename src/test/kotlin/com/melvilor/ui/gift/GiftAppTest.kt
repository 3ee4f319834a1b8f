/*
 * Gives the gift tests their shared steps: opening MainActivity on the GIFT tab, filling the
 * custom-amount and redeem forms, and waiting on Compose nodes and on classic Views. openGiftTab
 * stores the scenario in app, and waitForView reads the activity from it. So openGiftTab, called
 * directly or through openRedeemForm, must run before waitForView. Tag waits search the unmerged
 * semantics tree.
 */
package com.melvilor.ui.gift

import android.widget.TextView
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Card

/** What the gift tests share: the GIFT tab, the amount and recipient form, the redeem form. */
abstract class GiftAppTest : AppTest() {

    /**
     * Set only by openGiftTab; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var app: ActivityScenario<MainActivity>

    protected fun openGiftTab() {
        app = launch()
        waitForTag(ComposeTestTags.BottomNav.Tab.GIFT.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.GIFT.identifier).performClick()
    }

    protected fun savedCard(account: Account) = BackendStandIn.read {
        account.paymentMethods += Card("pm-1", "Visa", "4242", "12/2030", "Sam Rivera", "78701", true)
    }

    /** The Custom chip, then the amount typed in cents as the field takes it. */
    protected fun enterCustomAmount(cents: String) {
        waitForText("Custom")
        compose.onNodeWithText("Custom").performScrollTo().performClick()
        waitForTag(ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CUSTOM_AMOUNT_INPUT.identifier)
        // The field takes digits as cents: "1500" reads as $15.00, and "999" as $9.99.
        compose.onNodeWithTag(ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CUSTOM_AMOUNT_INPUT.identifier)
            .performTextInput(cents)
    }

    protected fun typeInto(tag: String, text: String) {
        // The scroll comes first, so a field below the fold still gets the text.
        compose.onNodeWithTag(tag).performScrollTo().performTextInput(text)
    }

    protected fun click(tag: String) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
    }

    protected fun openRedeemForm() {
        openGiftTab()
        waitForTag(ComposeTestTags.GiftCard.AddGiftCard.ADD_IT_HERE_BUTTON.identifier)
        // The unmerged tree is needed because the button's tag sits inside a node that merges its
        // children.
        compose.onNodeWithTag(ComposeTestTags.GiftCard.AddGiftCard.ADD_IT_HERE_BUTTON.identifier, useUnmergedTree = true)
            .performScrollTo().performClick()
        waitForTag(ComposeTestTags.GiftCard.RedeemGiftCard.PIN_INPUT.identifier)
    }

    /**
     * Fills the number, then the PIN, then taps Next; the outcome shows as the card preview or as
     * the form's error.
     */
    protected fun checkCard(number: String, pin: String) {
        typeInto(ComposeTestTags.GiftCard.RedeemGiftCard.GIFT_CARD_NUMBER_INPUT.identifier, number)
        typeInto(ComposeTestTags.GiftCard.RedeemGiftCard.PIN_INPUT.identifier, pin)
        click(ComposeTestTags.GiftCard.RedeemGiftCard.NEXT_BUTTON.identifier)
    }

    /** In the unmerged tree: cards and rows here merge their children, which drops the children's tags. */
    override fun waitForTag(tag: String, text: String?) {
        // With text null, only the tag must match; otherwise the node must also contain text, e.g.
        // waitForTag(input, "$9.99").
        val matcher = hasTestTag(tag).let { if (text != null) it and hasText(text, substring = true) else it }
        // waitUntil throws once 20 seconds pass without a match, which fails the test.
        compose.waitUntil(20_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits until the view [id] of the activity shows [text]. */
    protected fun waitForView(id: Int, text: String) {
        compose.waitUntil(20_000) {
            // onActivity runs the block before it returns, so shown holds the result when the
            // lambda reads it.
            var shown = false
            // A missing view gives null, which counts as not shown, so the wait goes on.
            app.onActivity { shown = (it.findViewById<TextView>(id)?.text?.toString() == text) }
            shown
        }
    }
}

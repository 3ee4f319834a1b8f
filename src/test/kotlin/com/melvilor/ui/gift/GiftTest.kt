package com.melvilor.ui.gift

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.ComposeTestTags.Gift.GiftRecipient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.backend.BackendStandIn

/** Sending a gift card and redeeming one, as a user does them from the GIFT tab. */
class GiftTest : GiftAppTest() {

    /** A custom $15 gift paid with the saved card: the confirmation shows it and the stand-in holds the card. */
    @Test
    fun sendsACustomAmountGiftCardWithTheSavedCard() {
        val account = signedInUser()
        savedCard(account)
        openGiftTab()
        enterCustomAmount("1500")
        click(ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CONFIRM_AMOUNT_BUTTON.identifier)
        waitForText("$15.00")
        typeInto(GiftRecipient.EMAIL_INPUT.identifier, "alex@example.com")
        typeInto(GiftRecipient.RECIPIENT_NAME_INPUT.identifier, "Alex")
        typeInto(GiftRecipient.MESSAGE_INPUT.identifier, "Happy birthday")
        click(GiftRecipient.CONTINUE.identifier)

        waitForText("To: alex@example.com")
        waitForTag(ComposeTestTags.PaymentContent.Button.CREDIT_CARD_TILE.identifier)
        click(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier)
        compose.waitUntil(20_000) { BackendStandIn.giftCards.any { it.recipientEmail == "alex@example.com" } }
        // OrderProcessingDialog stays its 2 s minimum (a delay on the main looper, whose clock runs only when idled for).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitForView(R.id.emailLabel, "alex@example.com")
        waitForView(R.id.giftCardAmount, "$15.00")

        val card = BackendStandIn.giftCards.single { it.recipientEmail != null }
        assertEquals(1_500, card.balance)
        assertEquals("Alex", card.recipientName)
        assertEquals("Happy birthday", card.message)
        assertEquals(account.scid, card.senderScid)
        assertEquals(listOf("Gift Card" to "pm-1"), BackendStandIn.read { account.transactions.map { it.orderType to it.card?.id } })
    }

    /** GiftViewModel lets Continue on only with an amount and a valid recipient e-mail. */
    @Test
    fun anInvalidRecipientEmailKeepsContinueOff() {
        signedInUser()
        openGiftTab()
        waitForText("$25")
        compose.onNodeWithText("$25").performScrollTo().performClick()
        typeInto(GiftRecipient.EMAIL_INPUT.identifier, "alex@example")
        waitForText("Invalid")
        compose.onNodeWithTag(GiftRecipient.CONTINUE.identifier).assertIsNotEnabled()
        typeInto(GiftRecipient.EMAIL_INPUT.identifier, ".com")
        compose.onNodeWithTag(GiftRecipient.CONTINUE.identifier).assertIsEnabled()
    }

    /** CustomGiftViewModel takes $10.00 at least (Confirm stays off below) and six digits at most. */
    @Test
    fun theCustomAmountKeepsToItsLimits() {
        signedInUser()
        openGiftTab()
        enterCustomAmount("999")
        val input = ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CUSTOM_AMOUNT_INPUT.identifier
        val confirm = compose.onNodeWithTag(ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CONFIRM_AMOUNT_BUTTON.identifier)
        waitForTag(input, "$9.99")
        confirm.assertIsNotEnabled()
        compose.onNodeWithTag(input).performTextInput("999")
        waitForTag(input, "$9,999.99")
        confirm.assertIsEnabled()
        compose.onNodeWithTag(input).performTextInput("9")
        compose.onNodeWithTag(input).assert(hasText("$9,999.99"))
    }

    /** The $25 card the stand-in issued becomes funds: the app and the stand-in show the raised balance. */
    @Test
    fun redeemsAGiftCardIntoFunds() {
        val account = signedInUser()
        BackendStandIn.read { addFunds(account, 300) }
        openRedeemForm()
        checkCard("6006491000000001", "1234")
        waitForTag(ComposeTestTags.GiftCard.GiftCardPreview.GIFT_CARD_PREVIEW_NUMBER_TEXT.identifier, "6006 4910 0000 0001")
        waitForTag(ComposeTestTags.GiftCard.GiftCardPreview.GIFT_CARD_PREVIEW_VALUE.identifier, "$25.00")
        click(ComposeTestTags.GiftCard.GiftCardPreview.ADD_TO_ACCOUNT_BUTTON.identifier)
        waitForText("Added to account")
        compose.onNodeWithText("View funds and credits").performClick()
        waitForView(R.id.allCreditsAmount, "$28.00")

        assertEquals(2_800, BackendStandIn.read { account.funds.balance })
        val card = BackendStandIn.giftCards.single { it.number == "6006491000000001" }
        assertEquals(0, card.balance)
        assertEquals(account.scid, card.convertedBy)
    }

    /** The stand-in refuses a wrong PIN; the form shows its error and nothing is converted. */
    @Test
    fun aWrongPinShowsTheError() {
        val account = signedInUser()
        openRedeemForm()
        checkCard("6006491000000002", "0000")
        waitForText("The gift card number or PIN is not right.")
        // GiftCardVisualTransformation shows the number in groups of four.
        waitForTag(ComposeTestTags.GiftCard.RedeemGiftCard.GIFT_CARD_NUMBER_INPUT.identifier, "6006 4910 0000 0002")
        assertEquals(1_000, BackendStandIn.giftCards.single { it.number == "6006491000000002" }.balance)
        assertEquals(0, BackendStandIn.read { account.funds.balance })
    }
}

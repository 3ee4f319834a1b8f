/*
 * Checks pure conversions behind the settings screens without starting the app: FAQ markdown to
 * HTML, and auto-reload amounts from cents to dollar labels and back to cents in an
 * `UpdatePaymentDetails`.
 */
package com.melvilor.ui.settings

import com.melvilor.network.models.UpdatePaymentDetails
import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs
import com.melvilor.ui.settings.autoreload.models.AutoReloadUiModel
import com.melvilor.ui.settings.autoreload.models.toUpdatePaymentDetails
import com.melvilor.ui.settings.faqdetails.FAQDetailsListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the settings screens rest on, as the code has them. */
class SettingsRulesTest {

    @Test
    fun faqAnswersTurnMarkdownLinksAndLineBreaksIntoHtml() {
        // Each `[text](url)` becomes an anchor with single-quoted href, and each newline becomes
        // `<br/>`.
        assertEquals(
            "See <a href='https://shop.example'>the shop</a><br/>or <a href='b'>a</a>.",
            FAQDetailsListItem.convertMarkdownToHtml("See [the shop](https://shop.example)\nor [a](b)."),
        )
    }

    @Test
    fun autoReloadStartsFromTheSavedAmountsOrTheFirstOption() {
        // Saved cents become dollar labels: 1_500 reads "$15.00" and 4_000 reads "$40.00".
        assertEquals(
            AutoReloadUiModel(isPreloadActive = true, preloadReloadThresholdAmount = "$15.00", preloadValueAmount = "$40.00"),
            AutoReloadUiModel.fromAutoReloadArgs(AutoReloadArgs(true, 1_500, 4_000)),
        )
        // A saved value of 0 falls back to the first option, "$10.00".
        assertEquals("$10.00", AutoReloadUiModel.fromAutoReloadArgs(AutoReloadArgs(false, 1_000, 0)).preloadValueAmount)
    }

    @Test
    fun autoReloadSendsCentsFromTheOptionsAndOnlyTheFlagWhenOff() {
        // Turning the dollar labels back gives cents: "$40.00" is 4_000 and "$15.00" is 1_500.
        assertEquals(
            UpdatePaymentDetails(preload = true, preloadValueAmount = 4_000, preloadReloadThresholdAmount = 1_500),
            AutoReloadUiModel(true, "$15.00", "$40.00").toUpdatePaymentDetails(),
        )
        // With preload off, only the flag is sent, so amounts outside the options such as $3 and
        // $999 don't matter.
        assertEquals(UpdatePaymentDetails(preload = false), AutoReloadUiModel(false, "$3.00", "$999.00").toUpdatePaymentDetails())
        // A threshold that is not one of the options (10 to 25 dollars) sends nothing.
        assertNull(AutoReloadUiModel(true, "$30.00", "$40.00").toUpdatePaymentDetails())
    }
}

/*
 * Checks how a backend cart summary maps into CartSummaryDomainData, the order request built back
 * from its lines, and the money helpers. One shared summary feeds the first four tests: two latte
 * lines, and two rewards of which one is applied. Each test maps that summary anew with its own
 * list of local cart ids, which must pair with the lines one for one. The last test exercises the
 * cents conversions and roundingFormat on their own.
 */
package com.melvilor.shared

import android.app.Application
import com.melvilor.data.models.CartSummaryDomainData
import com.melvilor.models.MessageDetails
import com.melvilor.network.models.CartSummaryDto
import com.melvilor.network.models.CartSummaryMessageDto
import com.melvilor.network.models.CartSummaryRewardItemDto
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.OrderItemDto
import com.melvilor.network.models.OrderItemOptionDto
import com.melvilor.network.models.RewardType
import com.melvilor.network.models.SizeOptionDto
import com.melvilor.network.models.SizeOptionsDto
import com.melvilor.ui.common.models.ValueAndAccessibilityText
import com.melvilor.utils.buildCreateOrderRequestFromCartSummaryItems
import com.melvilor.utils.currencyToCents
import com.melvilor.utils.dollarsToCents
import com.melvilor.utils.roundingFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cart summary and order amounts: what the backend priced, and what the app sends back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartTotalsTest {

    /**
     * The menu item both lines point at. Its id and category id are what the order request is
     * expected to carry.
     */
    private val latte = MenuItemDto(
        "i1", "latte", "Latte", "Hot Coffee", "c1", "", true, 455, null,
        SizeOptionsDto("m", listOf(SizeOptionDto("s", "Small", "S", 0, 395), SizeOptionDto("m", "Medium", "M", 1, 455))),
        emptyList(),
    )

    /**
     * Each line carries one oat-milk option. size is a size option id, which the mapping is
     * expected to turn into that option's name: m becomes Medium, s becomes Small.
     */
    private fun line(id: String, size: String, subtotal: Int, adjusted: Int?, quantity: Int = 1) =
        OrderItemDto(id, "Latte", subtotal, adjusted, size, quantity, listOf(OrderItemOptionDto("oat", "Oat milk", 70, 1)), "Oat milk", latte)

    /**
     * The rewards differ only in the applied flag and the amount that goes with it, so
     * appliedRewardsCount should come out as 1.
     */
    private fun reward(id: String, applied: Boolean) = CartSummaryRewardItemDto(
        id, "Free drink", null, null, true, true, null, RewardType.OFFER, null, null, null, null, null, applied, if (applied) 455 else null,
    )

    /**
     * Line a has subtotal 1050 for a quantity of two, adjusted to 595, so it is discounted. Line b
     * has 455 adjusted to 0, so it is free. The subtotal of 1450 and the rewards total of -455 are
     * expected back unchanged, not recomputed from the lines.
     */
    private val summary = CartSummaryDto(
        subtotal = 1450,
        rewardsAmount = -455,
        rewards = listOf(reward("r1", applied = true), reward("r2", applied = false)),
        items = listOf(line("a", "m", 1050, 595, quantity = 2), line("b", "s", 455, 0)),
        message = CartSummaryMessageDto("Heads up", "Your reward was applied."),
    )

    @Test
    fun theSummaryTakesTheBackendsAmountsAndPairsLinesWithTheCart() {
        // The cart ids pair with the summary lines by position: local-1 with line a, local-2 with
        // line b.
        val data = CartSummaryDomainData.fromCartSummaryDto(summary, listOf("local-1", "local-2"))
        assertEquals(1450, data.subtotal)
        assertEquals(-455, data.totalRewardsDiscount)
        assertEquals(1, data.appliedRewardsCount)
        assertEquals(MessageDetails("Heads up", "Your reward was applied."), data.message)
        assertEquals(listOf("local-1", "local-2"), data.items.map { it.localCartItemId })
        assertEquals(listOf("Medium", "Small"), data.items.map { it.size })
        assertEquals(listOf(1050, 455), data.items.map { it.lineItemSubtotalCents })
    }

    /**
     * One cart id for two summary lines must fail with IllegalArgumentException rather than pair
     * only some of the lines.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aSummaryWithOtherLinesThanTheCartIsRejected() {
        CartSummaryDomainData.fromCartSummaryDto(summary, listOf("local-1"))
    }

    @Test
    fun aLineIsFreeAtAZeroPriceAndDiscountedAtAnotherAdjustedPrice() {
        // Destructuring takes the lines in summary order, so discounted is line a and free is line
        // b.
        val (discounted, free) = CartSummaryDomainData.fromCartSummaryDto(summary, listOf("a", "b")).items
        assertTrue(discounted.isDiscounted)
        assertFalse(discounted.isFree)
        assertTrue(free.isFree)
        assertFalse(free.isDiscounted)
    }

    @Test
    fun theOrderRequestCarriesTheLinesUnderTheBackendsNames() {
        val items = CartSummaryDomainData.fromCartSummaryDto(summary, listOf("a", "b")).items
        // 218 goes straight into tipAmount, and the lines keep their order, so items[0] is line a.
        val request = buildCreateOrderRequestFromCartSummaryItems("store-7", 218, items)
        // Encoding the request and parsing it back checks the serialized field names rather than
        // the Kotlin property names.
        val json = Json.parseToJsonElement(Json.encodeToString(request)).jsonObject
        assertEquals("store-7", json["restaurantId"]!!.jsonPrimitive.content)
        assertEquals(218, json["tipAmount"]!!.jsonPrimitive.int)
        val first = json["items"]!!.jsonArray[0].jsonObject
        assertEquals("i1", first["id"]!!.jsonPrimitive.content)
        // The quantity of 2 comes from line a, and the option id from its single option.
        assertEquals(2, first["quantity"]!!.jsonPrimitive.int)
        assertEquals("m", first["priceLevelId"]!!.jsonPrimitive.content)
        assertEquals("c1", first["categoryId"]!!.jsonPrimitive.content)
        assertEquals("oat", first["optionIds"]!!.jsonArray[0].jsonPrimitive.content)
    }

    @Test
    fun amountsConvertBetweenDollarsAndCents() {
        // Currency text with a dollar sign parses to cents: 12.34 gives 1234.
        assertEquals(1234, "$12.34".currencyToCents())
        // Together, this case and the next pin down the float behaviour. 19.999 must give 1999,
        // not 2000. 4.45, which a float holds slightly below 4.45, must still give 445.
        assertEquals(1999, 19.999f.dollarsToCents())
        assertEquals(445, 4.45f.dollarsToCents())
        // A negative amount shows in parentheses while its accessibility text keeps the minus
        // sign. A zero amount gives null rather than a formatted zero.
        assertEquals(ValueAndAccessibilityText("($4.55)", "-$4.55"), (-455).roundingFormat())
        assertEquals(ValueAndAccessibilityText("$0.70", "$0.70"), 70.roundingFormat())
        assertNull(0.roundingFormat())
    }
}

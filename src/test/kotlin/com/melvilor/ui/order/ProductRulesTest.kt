/*
 * Tests the pricing and modifier rules of product customisation on one latte, built from a
 * MenuItemDto by ProductDetailUiModel.fromMenuItemDto. The group helper builds its modifier
 * groups, and mod picks one back out of the converted model. The tests copy those models with
 * other selections and read their state, validity and prices. The modification view model is
 * exercised directly, with Main swapped for an UnconfinedTestDispatcher before each test and
 * restored after, so its flows update on the test thread.
 */
package com.melvilor.ui.order

import android.app.Application
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.ModificationDto
import com.melvilor.network.models.ModificationOptionDto
import com.melvilor.network.models.SizeOptionDto
import com.melvilor.network.models.SizeOptionsDto
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.ui.order.productdetails.models.ProductModificationState
import com.melvilor.ui.order.productdetails.models.isValidModification
import com.melvilor.ui.order.productdetails.models.maxChoicesReached
import com.melvilor.ui.order.productdetails.modification.ProductModificationViewModel
import com.melvilor.ui.order.productdetails.modification.ProductModificationViewModel.Companion.NO_MODIFICATIONS_OPTION_ID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules customising rests on: modifier defaults and limits, and the price of a customised item. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRulesTest {

    /**
     * The ModificationDto constructor takes max before min. In each option pair the first number
     * is a price in cents; oat's 70 ends up as 0.70 in the price test. Options are numbered by
     * their position.
     */
    private fun group(id: String, min: Int, max: Int, defaults: List<String>, vararg options: Pair<String, Pair<Int, Int>>) =
        ModificationDto(id, id, options.size, defaults, max, min, options.mapIndexed { i, (o, p) -> ModificationOptionDto(o, o, i, p.first, p.second) })

    // A latte as the menu serves it: prices in cents, medium by default.
    private val latte = ProductDetailUiModel.fromMenuItemDto(
        MenuItemDto(
            "i1", "latte", "Latte", "Hot Coffee", "c1", "", true, 455, null,
            SizeOptionsDto("medium", listOf(SizeOptionDto("small", "Small", "S", 0, 395), SizeOptionDto("medium", "Medium", "M", 1, 455), SizeOptionDto("large", "Large", "L", 2, 505))),
            listOf(
                group("milk", 1, 1, listOf("whole"), "whole" to (0 to 1), "oat" to (70 to 1)),
                group("shots", 0, 1, emptyList(), "extra" to (75 to 3)),
                group("syrup", 0, 2, emptyList(), "caramel" to (50 to 1), "vanilla" to (50 to 1), "hazelnut" to (50 to 1)),
            ),
        ),
    )

    /**
     * Looks up a converted modifier by id. The test fails if the model has no modifications or no
     * modifier with that id.
     */
    private fun mod(id: String) = latte.modifications!!.first { it.id == id }

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetDispatcher() = Dispatchers.resetMain()

    @Test
    fun aNewItemStartsOnItsDefaultSizeAndDefaultOptions() {
        assertEquals(listOf("medium"), latte.sizes.filter { it.isSelected }.map { it.id })
        assertEquals(listOf("whole"), mod("milk").selectedModificationOptionIds)
        assertTrue(latte.modifications!!.all { it.modificationState == ProductModificationState.Default })
        // Medium's 455 cents plus free whole milk gives 4.55.
        assertEquals(4.55f, latte.subTotal, 0.001f)
    }

    @Test
    fun limitsDecideRequiredValidAndFull() {
        // Milk needs one choice (min 1), so clearing it makes it Required. Oat differs from the
        // whole-milk default, so choosing it makes it Modified.
        assertEquals(ProductModificationState.Required, mod("milk").copy(selectedModificationOptionIds = emptyList()).modificationState)
        assertEquals(ProductModificationState.Modified, mod("milk").copy(selectedModificationOptionIds = listOf("oat")).modificationState)
        val syrups = mod("syrup").copy(selectedModificationOptionIds = listOf("caramel", "vanilla"))
        // Syrup allows two choices: two chosen is valid and full, while three is beyond max and
        // invalid.
        assertTrue(syrups.isValidModification() && syrups.maxChoicesReached())
        assertFalse(syrups.copy(selectedModificationOptionIds = listOf("caramel", "vanilla", "hazelnut")).isValidModification())
    }

    @Test
    fun theModificationDialogKeepsQuantitiesAndTheNoModificationChoice() = runTest {
        val shots = ProductModificationViewModel().apply { handleFragmentViewCreation(mod("shots")) }
        shots.handleStepperValueChange("extra", 2)
        // A count of 2 is kept as the option id listed twice. The first call waits for the flow's
        // first non-null value.
        assertEquals(listOf("extra", "extra"), shots.updatedModification.first { it != null }!!.selectedModificationOptionIds)
        assertTrue(shots.hasUserUpdatedModification)

        val milk = ProductModificationViewModel().apply { handleFragmentViewCreation(mod("milk")) }
        // A required single choice offers no "no modification" option.
        assertFalse(milk.updatedModification.first { it != null }!!.options.any { it.id == NO_MODIFICATIONS_OPTION_ID })
        milk.handleRadioButtonSelection("oat")
        // The selection is already visible in the flow's current value, with no waiting.
        assertEquals(listOf("oat"), milk.updatedModification.value!!.selectedModificationOptionIds)

        // Every option is capped at a quantity of one before the view model sees it; the group
        // itself stays at min 0, max 1.
        val oneShot = mod("shots").copy(options = mod("shots").options.map { it.copy(maxQuantity = 1) })
        val optional = ProductModificationViewModel().apply { handleFragmentViewCreation(oneShot) }
        // An optional single choice is offered "no modification", kept as an empty selection.
        assertEquals(NO_MODIFICATIONS_OPTION_ID, optional.updatedModification.first { it != null }!!.options.first().id)
        optional.handleRadioButtonSelection("extra")
        assertTrue(optional.hasUserUpdatedModification)
        optional.handleRadioButtonSelection(NO_MODIFICATIONS_OPTION_ID)
        // Going back to no modification restores the starting empty selection, so nothing counts
        // as changed.
        assertFalse(optional.hasUserUpdatedModification)
    }

    @Test
    fun theCustomisedPriceAddsEachChosenOptionPerCountTimesTheQuantity() {
        val large = latte.sizes.first { it.id == "large" }
        // The unit price is set straight to large's 5.05 (505 cents); the size list itself is not
        // reselected.
        val custom = latte.copy(
            currentSizeNoModsUnitPrice = large.price,
            quantity = 2,
            modifications = latte.modifications!!.map {
                when (it.id) {
                    "milk" -> it.copy(selectedModificationOptionIds = listOf("oat"))
                    "shots" -> it.copy(selectedModificationOptionIds = listOf("extra", "extra"))
                    else -> it
                }
            },
        )
        // (5.05 + 0.70 + 2 x 0.75) x 2
        assertEquals(7.25f, custom.currentSizeNoModsUnitPrice + custom.totalPriceModification, 0.001f)
        // The unit price is 7.25, of which 2.20 is modifications (0.70 + 2 x 0.75), times a
        // quantity of 2.
        assertEquals(14.50f, custom.subTotal, 0.001f)
    }
}

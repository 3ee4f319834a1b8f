package com.melvilor.ui.rewards

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.melvilor.R
import com.melvilor.persistence.OnboardingAcknowledgedPersistenceImpl
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.BackendState
import stubs.backend.Order
import stubs.backend.obj

/** What the rewards tests share: reaching the Rewards tab and its actions, and a user who has ordered before. */
abstract class RewardsAppTest : AppTest() {

    private val store = BackendStandIn.stores.first()

    protected fun openRewardsTab() {
        waitForTag(ComposeTestTags.BottomNav.Tab.REWARD.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.REWARD.identifier).performClick()
        // A first visit shows the rewards onboarding pages; the user skips them. The DataStore that keeps them
        // acknowledged outlives a test's application, so later tests no longer see them.
        val acknowledged = runBlocking {
            OnboardingAcknowledgedPersistenceImpl(ApplicationProvider.getApplicationContext()).hasAcknowledgedRewardsOnboarding.first()
        }
        if (!acknowledged) {
            waitForTag(ComposeTestTags.Onboarding.Button.SKIP.identifier)
            compose.onNodeWithTag(ComposeTestTags.Onboarding.Button.SKIP.identifier).performClick()
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasTestTag(ComposeTestTags.Onboarding.Button.SKIP.identifier)).fetchSemanticsNodes().isEmpty()
            }
        }
    }

    /** Scrolls the list [listTag] (the Rewards tab's) to the item [matcher] finds, once its data has come. */
    protected fun scrollTo(matcher: SemanticsMatcher, listTag: String = "rewardsLazyColumn") {
        waitForTag(listTag)
        compose.waitUntil(20_000) {
            runCatching { compose.onNodeWithTag(listTag).performScrollToNode(matcher) }.isSuccess
        }
    }

    /** Waits until the stand-in's state meets [condition], letting the app's main thread run meanwhile. */
    protected fun waitForBackend(condition: BackendState.() -> Boolean) {
        compose.waitUntil(20_000) {
            compose.waitForIdle()
            BackendStandIn.read(condition)
        }
    }

    protected fun openBottomAction(tag: String) {
        scrollTo(hasTestTag(tag))
        compose.onNodeWithTag(tag).performClick()
    }

    protected fun enterPromoCode(code: String) {
        compose.waitForIdle()
        onView(withId(R.id.promoCodeTextInput)).perform(replaceText(code))
        onView(withId(R.id.redeemPromoCodeButton)).perform(click())
    }

    /** Through the picker's text entry, as a user may type the date instead of tapping it. */
    protected fun pickDate(fieldTag: String, date: LocalDate) {
        compose.onNodeWithTag(fieldTag).performClick()
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        compose.onNode(hasText("Date", substring = true) and hasSetTextAction()).performTextInput(
            date.format(DateTimeFormatter.ofPattern("MMddyyyy")),
        )
        compose.onNodeWithTag(ComposeTestTags.DatePickerDialog.Button.CONFIRM.identifier).performClick()
    }

    override fun waitForTag(tag: String, text: String?) {
        val matcher = hasTestTag(tag).let {
            if (text != null) it and (hasText(text, substring = true) or hasContentDescription(text, substring = true)) else it
        }
        compose.waitUntil(20_000) {
            listOf(false, true).any { compose.onAllNodes(matcher, useUnmergedTree = it).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** An order the user completed before, paid from funds: eight large lattes earn 404 Smiles. */
    protected fun earlierOrder(account: Account) = BackendStandIn.read {
        addFunds(account, 10_000)
        val order = Order(
            newOrderId(), account, store, JsonArray(listOf(obj("id" to "m1-latte", "priceLevelId" to "large", "quantity" to 8))), 0, now(),
        )
        orders += order
        complete(order, null)
    }
}

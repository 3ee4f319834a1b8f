// Stand-in for the app's backend API: the endpoints of the Retrofit services in network/ (and the QR-code image),
// answered in the JSON shapes of the DTOs in network/models (their @SerialName names), from BackendState.
package stubs.backend

import com.google.firebase.auth.FirebaseAuthAccounts
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class Route(val method: String, val pattern: List<String>, val handler: Call.() -> Reply)

internal fun dispatch(call: Call): Reply {
    val matching = routes.filter { r ->
        r.pattern.size == call.path.size && r.pattern.indices.all { r.pattern[it].startsWith("{") || r.pattern[it] == call.path[it] }
    }
    val route = matching.firstOrNull { it.method == call.method }
        ?: if (matching.isEmpty()) fail(404, "SC4040", "Not found", "No endpoint ${call.path.joinToString("/")}.")
        else fail(405, "SC4050", "Method not allowed", "${call.method} is not allowed here.")
    route.pattern.forEachIndexed { i, seg -> if (seg.startsWith("{")) call.params[seg.trim('{', '}')] = call.path[i] }
    return route.handler(call)
}

private val routes: List<Route> = buildList {
    fun on(method: String, pattern: String, handler: Call.() -> Reply) = add(Route(method, pattern.split("/"), handler))

    // ---- app config, features, FAQ, onboarding, pages and images ----
    on("GET", "v2/app-config") {
        val c = data.o("appConfig")!!
        val pages = c.o("pages")!!
        fun page(key: String) = pages.s(key)?.let { "${base}pages/$it" }
        ok(obj(
            "androidMinimumSupportedVersion" to c.i("androidMinimumSupportedVersion"),
            "accountDeletionRequestUrl" to page("accountDeletionRequestUrl"), "contactUsFormUrl" to page("contactUsFormUrl"),
            "contactSupportMessage" to c.s("contactSupportMessage"), "nutritionInfoUrl" to page("nutritionInfoUrl"),
            "privacyPolicyUrl" to page("privacyPolicyUrl"), "termsAndConditionsUrl" to page("termsAndConditionsUrl"),
            "giftCardMerchantId" to c.s("giftCardMerchantId"), "surveyUrl" to page("surveyUrl"),
        ))
    }
    on("GET", "v3/supported-payment-types") {
        // Without a merchant (adding a card to the account) the general card types are answered.
        val merchant = q("restaurantMerchantId")?.takeIf { it.isNotEmpty() }
        if (merchant != null && merchant != data.o("appConfig")!!.s("giftCardMerchantId") && st.catalog.stores.none { it.merchantId == merchant }) {
            fail(404, "SC4047", "Unknown merchant", "There are no payment types for merchant $merchant.")
        }
        ok(obj("paymentMethods" to listOf(obj("type" to "scheme", "name" to "Cards", "brands" to data["cardBrands"]))))
    }
    on("GET", "v2/users/enabled-features") { ok(obj("enabledFeatures" to data.o("features")!!["guest"])) }
    on("GET", "v2/users/{scid}/enabled-features") {
        accountFor(param("scid"))
        ok(obj("enabledFeatures" to data.o("features")!!["user"]))
    }
    on("GET", "v2/faqs") {
        ok(list(data["faqs"].arr().map { f ->
            obj("title" to f.jsonObject.s("title"), "items" to f.jsonObject["items"].arr().map { a ->
                obj("title" to a.arr()[0].s(), "details" to a.arr()[1].s())
            })
        }))
    }
    on("GET", "v2/onboarding") {
        ok(list(data.o("onboarding")?.get(q("type").orEmpty()).arr().mapIndexed { k, p ->
            val a = p.arr()
            obj("body" to a[2].s(), "displayOrder" to k, "imageUrl" to image(a[3].s()), "title" to a[0].s(), "subtitle" to a[1].s())
        }))
    }
    on("GET", "pages/{name}") {
        val page = data.o("pages")?.get(param("name")).arr()
        if (page.isEmpty()) fail(404, "SC4040", "Not found", "No page ${param("name")}.")
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${page[0].s()}</title></head>" +
            "<body><h1>${page[0].s()}</h1><p>${page[1].s()}</p></body></html>"
        Reply(200, html.toByteArray(), "text/html; charset=utf-8")
    }
    on("GET", "images/{name}") { Reply(200, solidPng(param("name").removeSuffix(".png")), "image/png") }

    // ---- accounts ----
    on("POST", "v2/users") {
        val b = body
        val email = b.s("email")?.trim().orEmpty()
        if (email.isEmpty()) fail(400, "SC4000", "E-mail needed", "Enter an e-mail address.")
        if (st.accountByEmail(email) != null) {
            fail(409, "SC4090", "Account already exists", "There is already an account for $email. Sign in instead.")
        }
        st.createAccount(
            FirebaseAuthAccounts.createUser(email, null), email, b.s("firstName").orEmpty(), b.s("lastName").orEmpty(),
            b.s("phone"), b.s("dayOfBirth")?.let(LocalDate::parse), b.s("gender"), b.b("emailOptIn") ?: false,
            b.b("smsOptIn") ?: false,
        )
        EMPTY
    }
    on("GET", "v2/users") { ok(userJson(account())) }
    on("PUT", "v2/users/{scid}") {
        val a = accountFor(param("scid"))
        val b = body
        b.s("email")?.trim()?.let { email ->
            if (!email.equals(a.email, ignoreCase = true) && st.accountByEmail(email) != null) {
                fail(409, "SC4090", "E-mail in use", "Another account already uses $email.")
            }
            a.email = email
        }
        b.s("firstName")?.let { a.firstName = it }
        b.s("lastName")?.let { a.lastName = it }
        b.s("phone")?.let { a.phone = it }
        b.s("dayOfBirth")?.let { a.dayOfBirth = LocalDate.parse(it) }
        b.s("gender")?.let { a.gender = it }
        b.b("emailOptIn")?.let { a.emailOptIn = it }
        b.b("smsOptIn")?.let { a.smsOptIn = it }
        ok(userJson(a))
    }
    on("POST", "v2/users/send-auth-email") {
        val email = body.s("email")?.trim().orEmpty()
        if (st.accountByEmail(email) == null) {
            fail(404, "SC4046", "No account found", "There is no account for $email. Create one to get started.")
        }
        st.signInEmails += SignInEmail(email, FirebaseAuthAccounts.createSignInLink(email), st.now())
        EMPTY
    }
    on("POST", "v2/users/send-password-reset") {
        val email = body.s("email")?.trim().orEmpty()
        st.passwordResets += PasswordReset(email, st.accountByEmail(email) != null, st.now())
        EMPTY
    }
    on("POST", "v2/users/{scid}/restaurants") {
        val a = accountFor(param("scid"))
        json.strings().forEach { id ->
            st.catalog.store(id) ?: fail(404, "SC4042", "Store not found", "There is no store $id.")
            if (id !in a.favoriteRestaurants) a.favoriteRestaurants += id
        }
        EMPTY
    }
    on("DELETE", "v2/users/{scid}/restaurants") {
        accountFor(param("scid")).favoriteRestaurants.removeAll(json.strings().toSet())
        EMPTY
    }

    // ---- cards, funds, credits ----
    on("GET", "v2/users/{scid}/payment-methods") { ok(list(accountFor(param("scid")).paymentMethods.map(::cardJson))) }
    on("POST", "v2/users/{scid}/payment-methods") {
        val a = accountFor(param("scid"))
        val card = st.cardFrom(body, st.nextId("pm"), a.paymentMethods.isEmpty())
        a.paymentMethods += card
        ok(cardJson(card))
    }
    on("PUT", "v2/users/{scid}/payment-methods/{paymentMethodId}") {
        val a = accountFor(param("scid"))
        val card = savedCard(a)
        a.paymentMethods.forEach { it.isDefault = it === card }
        EMPTY
    }
    on("DELETE", "v2/users/{scid}/payment-methods/{paymentMethodId}") {
        val a = accountFor(param("scid"))
        val card = savedCard(a)
        a.paymentMethods.remove(card)
        if (card.isDefault) a.paymentMethods.firstOrNull()?.isDefault = true
        if (a.paymentMethods.isEmpty()) a.preload = false
        EMPTY
    }
    on("GET", "v2/users/{scid}/payment-details") { ok(paymentDetailsJson(accountFor(param("scid")))) }
    on("PUT", "v2/users/{scid}/payment-details") {
        val a = accountFor(param("scid"))
        val b = body
        b.b("preload")?.let {
            if (it && a.defaultCard == null) fail(400, "SC4006", "Add a card first", "Auto-reload needs a saved card to charge.")
            a.preload = it
        }
        b.i("preloadValueAmount")?.let { a.preloadValueAmount = it }
        b.i("preloadReloadThresholdAmount")?.let { a.preloadReloadThresholdAmount = it }
        st.autoReload(a)
        ok(paymentDetailsJson(a))
    }
    on("GET", "v2/credits") { ok(list(st.liveCredits(account()).map { creditJson(it) })) }
    on("PUT", "v2/credits/{creditId}") {
        val a = account()
        val credit = (listOf(a.funds) + a.credits).firstOrNull { it.id == param("creditId") }
            ?: fail(404, "SC4043", "Credit not found", "There is no credit ${param("creditId")} on your account.")
        val disabled = body.b("disabled") ?: fail(400, "SC4000", "Bad request", "disabled is missing.")
        if (disabled && !credit.canBeDisabledByUser) fail(400, "SC4014", "Always applied", "${credit.name} can't be turned off.")
        credit.disabled = disabled
        ok(creditJson(credit))
    }

    // ---- stores, places, menus ----
    on("GET", "v2/restaurants") {
        val ids = query["restaurantIds"].orEmpty()
        val searchLat = q("searchLat")?.toDoubleOrNull()
        val searchLong = q("searchLong")?.toDoubleOrNull()
        val userLat = q("userLat")?.toDoubleOrNull()
        val userLong = q("userLong")?.toDoubleOrNull()
        val radius = q("radius")?.toDoubleOrNull() ?: DEFAULT_RADIUS_MILES
        val stores = st.catalog.stores
        val found = when {
            ids.isNotEmpty() -> ids.mapNotNull { st.catalog.store(it) }
            searchLat != null && searchLong != null -> stores.map { it to miles(searchLat, searchLong, it.latitude, it.longitude) }
                .filter { it.second <= radius }.sortedBy { it.second }.map { it.first }
            else -> stores
        }
        val limited = q("limit")?.toIntOrNull()?.let { found.take(it) } ?: found
        val fromLat = userLat ?: searchLat
        val fromLong = userLong ?: searchLong
        ok(obj("restaurants" to limited.map { s ->
            restaurantJson(s, if (fromLat != null && fromLong != null) (miles(fromLat, fromLong, s.latitude, s.longitude) * 10).roundToInt() / 10.0 else null)
        }))
    }
    on("GET", "v2/geolocations") {
        val text = q("query")?.trim().orEmpty()
        val lat = q("lat")?.toDoubleOrNull()
        val long = q("long")?.toDoubleOrNull()
        val places = data["places"].arr().map { it.jsonObject }.filter {
            text.isNotEmpty() && (it.s("name")!!.contains(text, true) || it.s("description")!!.contains(text, true))
        }
        ok(list(if (lat != null && long != null) places.sortedBy { miles(lat, long, it.d("lat")!!, it.d("long")!!) } else places))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/categories") {
        ok(list(menu().categories.map { c ->
            obj("id" to c.id, "name" to c.name, "displayOrder" to c.displayOrder, "imageUrl" to image(c.image))
        }))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/categories/{categoryId}/items") {
        ok(list(category { it.id == param("categoryId") }.items.map(::previewJson)))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/categories/{categoryId}/items/{itemId}") {
        ok(menuItemJson(category { it.id == param("categoryId") }.items.firstOrNull { it.id == param("itemId") } ?: noItem()))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/universal-categories/{categoryUniversalId}/items") {
        ok(list(category { it.universalId == param("categoryUniversalId") }.items.map(::previewJson)))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/universal-categories/{categoryUniversalId}/universal-items/{itemUniversalId}") {
        val items = category { it.universalId == param("categoryUniversalId") }.items
        ok(menuItemJson(items.firstOrNull { it.universalId == param("itemUniversalId") } ?: noItem()))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/featured-items") {
        val m = menu()
        ok(list(data["featured"].strings().mapNotNull { m.itemByUniversalId(it) }.filter { it.enabled }.mapIndexed { k, item ->
            obj("entryId" to "featured-${item.universalId}", "name" to item.name, "displayOrder" to k, "item" to menuItemJson(item))
        }))
    }
    on("GET", "v2/restaurants/{restaurantId}/menus/{menuId}/promotions") {
        val m = menu()
        ok(list(data["promotions"].arr().mapIndexed { k, el ->
            val p = el.jsonObject
            val tag = p["tag"].arr()
            obj(
                "entryId" to p.s("entryId"),
                "heading" to obj("text" to p["heading"].arr()[0].s(), "textColor" to p["heading"].arr()[1].s()),
                "tagline" to obj("text" to p["tagline"].arr()[0].s(), "textColor" to p["tagline"].arr()[1].s()),
                "promotionTag" to obj("text" to tag[0].s(), "positionTop" to tag[1].b(), "backgroundColor" to tag[2].s(), "textColor" to tag[3].s()),
                "imageUrl" to image(p.s("image")), "gradientColor" to p.s("gradientColor"), "displayOrder" to k,
                "item" to m.itemByUniversalId(p.s("item"))?.takeIf { it.enabled }?.let(::menuItemJson),
            )
        }))
    }

    // ---- cart and orders ----
    on("POST", "v3/orders/cart-summary") {
        val a = accountOrNull()
        val b = body
        val store = st.catalog.store(b.s("restaurantId")) ?: noStore(b.s("restaurantId"))
        b.s("rewardToApply")?.let { if (a != null) a.activeRewardId = it }
        val p = st.price(a, store, st.lines(store, b["items"].arr()), 0, a?.activeRewardId)
        val unavailable = p.lines.filter { !it.item.enabled }.map { it.item.name }.distinct()
        ok(obj(
            "subtotal" to p.subtotal, "rewardsAmount" to p.rewardAmount,
            "rewards" to a?.let { st.liveRewards(it) }.orEmpty().map { r ->
                JsonObject(rewardJson(r) + obj("appliedToOrder" to (r === p.reward), "amountApplied" to p.rewardAmount.takeIf { r === p.reward }))
            },
            "items" to p.lines.map(::orderItemJson),
            "message" to unavailable.takeIf { it.isNotEmpty() }?.let {
                obj("title" to "Some items are unavailable", "body" to "${it.joinToString(", ")} can't be ordered at ${store.name} right now.")
            },
        ))
    }
    on("POST", "v2/orders") {
        val a = account()
        val b = body
        val store = st.catalog.store(b.s("restaurantId")) ?: noStore(b.s("restaurantId"))
        val items = b["items"] as? JsonArray ?: fail(400, "SC4013", "Empty order", "Add something to the order first.")
        val lines = st.lines(store, items)
        if (lines.isEmpty()) fail(400, "SC4013", "Empty order", "Add something to the order first.")
        val unavailable = lines.filter { !it.item.enabled }.map { it.item.id }.distinct()
        if (unavailable.isNotEmpty()) fail(400, "SC4201", "Items unavailable", list(unavailable).toString())
        val order = Order(st.newOrderId(), a, store, items, b.i("tipAmount") ?: 0, st.now())
        order.validationPolls = BackendStandIn.pendingPolls
        st.orders += order
        ok(obj("orderId" to order.id))
    }
    on("GET", "v2/orders/{orderId}") {
        val order = ownOrder()
        if (order.validationPolls > 0) {
            order.validationPolls--
            PENDING
        } else {
            ok(orderSummaryJson(order))
        }
    }
    on("POST", "v2/orders/{orderId}/complete") {
        val order = ownOrder()
        if (order.completedAt != null) fail(409, "SC4091", "Already placed", "This order was already placed.")
        st.complete(order, st.paymentCard(order.account, body.o("paymentMethod")))
        order.completionPolls = BackendStandIn.pendingPolls
        EMPTY
    }
    on("GET", "v2/orders/{orderId}/complete") {
        val order = ownOrder()
        if (order.completedAt == null) fail(404, "SC4044", "Order not placed", "This order has not been placed yet.")
        if (order.completionPolls > 0) {
            order.completionPolls--
            PENDING
        } else {
            ok(completedOrderJson(order))
        }
    }
    on("POST", "v2/orders/{orderId}/receipt") {
        val a = account()
        a.transactions.firstOrNull { it.orderId == param("orderId") }
            ?: fail(404, "SC4044", "Order not found", "There is no order ${param("orderId")} on your account.")
        st.receipts += Receipt(param("orderId"), a.email, st.now())
        EMPTY
    }
    on("GET", "v2/orders") {
        ok(obj("orders" to account().transactions.sortedByDescending { it.at }.map(::transactionJson)))
    }

    // ---- rewards, reward store, promo codes ----
    on("GET", "v3/rewards") { ok(list(st.liveRewards(account()).map(::rewardJson))) }
    on("PUT", "v3/rewards/{rewardId}") {
        val a = account()
        val reward = st.liveRewards(a).firstOrNull { it.id == param("rewardId") }
            ?: fail(404, "SC4045", "Reward not found", "That reward is no longer on your account.")
        val enabled = body.b("enabled") ?: fail(400, "SC4000", "Bad request", "enabled is missing.")
        if (!enabled && !reward.canBeDisabledByUser) fail(400, "SC4014", "Always applied", "${reward.name} can't be turned off.")
        reward.enabled = enabled
        if (enabled) a.activeRewardId = reward.id else if (a.activeRewardId == reward.id) a.activeRewardId = null
        ok(rewardJson(reward))
    }
    on("GET", "v3/reward-store/sections") {
        ok(obj("sections" to st.catalog.rewardStore.groupBy { it.i("pointsAmount")!! }.toSortedMap().map { (points, items) ->
            obj("pointsAmount" to points, "items" to items.map { storeItemJson(it) })
        }))
    }
    on("POST", "v3/reward-store/orders") {
        val a = account()
        val id = body.s("storeItemCampaignId")
        val item = st.catalog.rewardStore.firstOrNull { it.s("storeItemCampaignId") == id }
            ?: fail(404, "SC4045", "Reward not found", "The rewards store has no item $id.")
        val cost = item.i("pointsAmount")!!
        val available = st.availablePoints(a)
        if (available < cost) {
            fail(400, "SC4007", "Not enough Smiles", "${item.s("title")} takes $cost Smiles and you have $available.")
        }
        val orderId = st.newOrderId()
        val taken = st.spendPoints(a, cost)
        val reward = st.issueReward(a, item.s("reward")!!, orderId, cost)
        a.redemptions += Redemption(orderId, id!!, item.s("title")!!, cost, st.now(), reward.id, taken)
        ok(obj(
            "orderId" to orderId, "rewardId" to reward.id, "title" to item.s("title"), "pointsAmount" to cost,
            "expiresAtDate" to reward.expiresAtDate, "imageUrl" to image(item.s("image")), "availablePoints" to st.availablePoints(a),
        ))
    }
    on("PUT", "v3/reward-store/orders/{orderId}") {
        val a = account()
        val redemption = a.redemptions.firstOrNull { it.orderId == param("orderId") }
            ?: fail(404, "SC4045", "Reward not found", "There is no reward order ${param("orderId")}.")
        if (body.s("status") != "Reverted") fail(400, "SC4000", "Bad request", "Only status Reverted is accepted.")
        if (redemption.status == "Reverted") fail(409, "SC4092", "Already undone", "This reward was already given back.")
        val reward = a.rewards.firstOrNull { it.id == redemption.rewardId }
            ?: fail(409, "SC4092", "Reward already used", "This reward was used in an order and can't be undone.")
        a.rewards.remove(reward)
        if (a.activeRewardId == reward.id) a.activeRewardId = null
        redemption.taken.forEach { (earning, points) -> earning.remaining += points }
        redemption.status = "Reverted"
        EMPTY
    }
    on("POST", "v2/promo-codes") {
        val a = account()
        val code = body.s("code")?.trim()?.uppercase().orEmpty()
        val promo = data.o("promoCodes")?.o(code)
            ?: fail(404, "SC4008", "Invalid promo code", "We couldn't find the code \"$code\". Check it and try again.")
        if (!a.usedPromoCodes.add(code)) fail(409, "SC4009", "Code already used", "The code $code is already on your account.")
        promo.s("reward")?.let { st.issueReward(a, it) }
        promo.o("credit")?.let { c ->
            a.credits += Credit(
                st.nextId("cr"), c.s("name")!!, c.s("description"), c.i("amount")!!, c.i("amount")!!,
                c.i("expiresInDays")?.let { st.today().plusDays(it.toLong()) }, false, c.i("sourceCampaignId"),
            )
        }
        EMPTY
    }

    // ---- loyalty ----
    on("GET", "v3/loyalty/points") {
        val a = account()
        val soon = st.now().plusDays((st.catalog.loyalty.i("expiringWindowDays") ?: 30).toLong())
        ok(obj(
            "availablePoints" to st.availablePoints(a),
            "expiringPoints" to st.liveEarnings(a).filter { !it.expiresAt.isAfter(soon) }.sumOf { it.remaining },
            "totalPoints" to a.earnings.sumOf { it.points },
        ))
    }
    on("POST", "v2/loyalty/points") {
        val a = account()
        val b = body
        val number = b.s("orderNumber")?.trim()?.uppercase().orEmpty()
        val date = b.s("orderDate").orEmpty()
        val total = b.i("orderTotal") ?: 0
        val receipt = data["tillReceipts"].arr().map { it.jsonObject }.firstOrNull {
            it.s("orderNumber") == number && it.i("total") == total &&
                st.today().minusDays((it.i("daysAgo") ?: 0).toLong()).toString() == date
        }
        val duplicate = st.claims.any { it.orderNumber == number && it.status == "Approved" }
        val points = total * (st.catalog.loyalty.i("pointsPerDollar") ?: 10) / 100
        val status = if (receipt == null) "NotFound" else if (duplicate) "Duplicate" else "Approved"
        st.claims += Claim(a.scid, date, number, total, st.now(), status, if (status == "Approved") points else 0)
        if (receipt == null) {
            fail(404, "SC4044", "Order not found", "We couldn't find order $number on $date for that total. Check the receipt and try again.")
        }
        if (duplicate) fail(409, "SC4093", "Already claimed", "The Smiles for order $number were already added.")
        val store = st.catalog.store(receipt.s("restaurantId"))!!
        val at = LocalDate.parse(date).atTime(12, 0).atZone(BackendStandIn.clock.zone).toOffsetDateTime()
        st.earn(a, points, "Missing Smiles: order $number")
        a.transactions += Transaction(
            st.nextId("tx"), number, "Store", store, total, 0, 0, 0, 0, 0, total, emptyList(),
            receipt["items"].arr().map { val i = it.arr(); TxItem(i[0].s()!!, i[1].i()!! * i[2].i()!!, i[2].i()!!, null) },
            null, points, at,
        )
        st.addVisit(a, at, store.id)
        EMPTY
    }
    on("GET", "v3/loyalty/points-history/earned") {
        val a = account()
        val expired = a.earnings.filter { !it.expiresAt.isAfter(st.now()) && it.remaining > 0 }
        val months = (a.earnings.map { YearMonth.from(it.earnedAt) } + expired.map { YearMonth.from(it.expiresAt) }).distinct().sortedDescending()
        ok(list(months.map { m ->
            obj(
                "month" to m,
                "earnedLoyaltyPoints" to a.earnings.filter { YearMonth.from(it.earnedAt) == m }.sortedByDescending { it.earnedAt }.map {
                    obj("pointsAmount" to it.points, "earnReason" to it.reason, "earnedAt" to it.earnedAt, "expiresAt" to it.expiresAt)
                },
                "expiredLoyaltyPoints" to expired.filter { YearMonth.from(it.expiresAt) == m }.sumOf { it.remaining }.takeIf { it > 0 },
            )
        }))
    }
    on("GET", "v3/loyalty/points-history/redeemed") {
        val byMonth = account().redemptions.groupBy { YearMonth.from(it.redeemedAt) }.toSortedMap(reverseOrder())
        ok(obj("monthlyRedeemedLoyaltyPoints" to byMonth.map { (m, redemptions) ->
            obj("month" to m, "redeemedLoyaltyPoints" to redemptions.sortedByDescending { it.redeemedAt }.map {
                obj("rewardTitle" to it.title, "pointsAmount" to it.points, "redeemedAt" to it.redeemedAt, "status" to it.status)
            })
        }))
    }
    on("GET", "v3/loyalty/points-history/expiring") {
        ok(obj("expiringPoints" to st.liveEarnings(account()).groupBy { it.expiresAt.toLocalDate() }.toSortedMap().map { (day, list) ->
            obj("expiryAmount" to list.sumOf { it.remaining }, "expiryDate" to day)
        }))
    }
    on("GET", "v3/loyalty/challenges") {
        val a = account()
        ok(list(st.openChallenges(a).map { c ->
            obj(
                "id" to c.s("id"), "title" to c.s("title"), "description" to c.s("description"), "terms" to c.s("terms"),
                "sourceCampaignId" to c.i("sourceCampaignId"), "expiresAtDate" to st.challengeExpiry(a, c),
            )
        }))
    }
    on("GET", "v3/loyalty/badges") {
        val a = account()
        val collections = data["badgeCollections"].arr().map { it.jsonObject }
        val all = collections.flatMap { c -> c["badges"].arr().map { it.jsonObject } }
        val unlocked = all.filter { st.badgeReachedAt(a, it) != null }
        val featured = unlocked.sortedByDescending { st.badgeReachedAt(a, it) }.take(3).ifEmpty { all.take(3) }
        ok(obj(
            "earned" to unlocked.size, "total" to all.size,
            "collections" to collections.map { c ->
                obj("id" to c.s("id"), "name" to c.s("name"), "badges" to c["badges"].arr().map { badgeJson(a, it.jsonObject) })
            },
            "featuredBadges" to featured.map { badgeJson(a, it) },
        ))
    }
    on("GET", "v3/loyalty/levels") {
        val a = account()
        val level = st.level(a)
        val next = st.nextLevel(a)
        val visits = st.visitsThisYear(a)
        val tracker = data.o("levelTracker")!!
        ok(obj(
            "status" to obj(
                "currentVisits" to visits,
                "requiredVisitsForNextLevel" to (next ?: level).i("requiredVisits"),
                "title" to "You're a ${level.s("name")}",
                "message" to (next?.let { "${it.i("requiredVisits")!! - visits} more visits this year to reach ${it.s("name")}." }
                    ?: "You've reached the top level. Thanks for riding with us!"),
                "messageShort" to (next?.let { "${it.i("requiredVisits")!! - visits} visits to ${it.s("name")}" } ?: "Top level"),
                "trackerStrokeColor" to tracker.s("trackerStrokeColor"), "trackerEmptyCellColor" to tracker.s("trackerEmptyCellColor"),
                "trackerFilledCellColor" to tracker.s("trackerFilledCellColor"), "currentLevelId" to level.s("id"),
                "currentLevelExpiryDate" to LocalDate.of(st.now().year, 12, 31).takeIf { level !== st.catalog.levels.first() },
            ),
            "levels" to st.catalog.levels.map(::levelJson),
        ))
    }
    // The status tab's tiers are the catalog's levels. Levels are counted in visits this year, so the
    // v3 shape's points carry visits.
    on("GET", "v3/loyalty/tiers") {
        val a = account()
        ok(obj(
            "totalPoints" to st.visitsThisYear(a),
            "tiers" to tiersJson(a),
        ))
    }
    // The user's loyalty summary: Smiles toward the next rewards-store item the balance can't yet buy
    // (the dearest one once it buys them all), the levels as tiers like v3/loyalty/tiers, and no
    // invite-friends offer, which the stand-in's data has none of.
    on("GET", "v2/users/loyalty") {
        val a = account()
        val balance = st.availablePoints(a)
        val costs = st.catalog.rewardStore.map { it.i("pointsAmount")!! }.sorted()
        ok(obj(
            "loyalty" to costs.lastOrNull()?.let { dearest ->
                obj(
                    "progressPoints" to balance, "requiredSpendPoints" to (costs.firstOrNull { it > balance } ?: dearest),
                    "freeItemsCount" to costs.count { it <= balance },
                )
            },
            "status" to obj(
                "progressPoints" to st.visitsThisYear(a),
                "tiers" to tiersJson(a),
            ),
            "share" to null,
        ))
    }

    // ---- gift cards ----
    on("POST", "v2/gift-cards") {
        val a = account()
        val b = body
        val amount = b.i("valueAmount") ?: 0
        if (amount <= 0) fail(400, "SC4013", "Choose an amount", "Pick how much to put on the card.")
        val card = st.paymentCard(a, b.o("paymentMethod"))
            ?: fail(400, "SC4005", "Payment needed", "Choose a card to pay with.")
        if (b.b("forSelf") == true) {
            st.addFunds(a, amount)
            st.cardPurchase(a, "Reload", amount, card, "Funds")
        } else {
            val email = b.s("recipientEmail")?.trim().orEmpty()
            if (email.isEmpty()) fail(400, "SC4015", "Recipient needed", "Enter the e-mail of the person the gift is for.")
            st.newGiftCard(amount, email, b.s("recipientName"), b.s("recipientMessage"), a.scid)
            st.cardPurchase(a, "Gift Card", amount, card, "e-Gift card for ${b.s("recipientName") ?: email}")
        }
        EMPTY
    }
    on("POST", "v2/gift-cards/balance") {
        val card = giftCard()
        ok(obj("giftCardNumber" to card.number, "balance" to card.balance))
    }
    on("POST", "v2/gift-cards/convert") {
        val a = account()
        val card = giftCard()
        if (card.balance <= 0) fail(400, "SC4021", "Nothing left on the card", "This gift card has no balance to add.")
        val amount = card.balance
        card.balance = 0
        card.convertedBy = a.scid
        st.addFunds(a, amount)
        ok(obj("giftCardNumber" to card.number, "convertedAmount" to amount))
    }

    // ---- member QR code (the second host) ----
    on("GET", "v2/users/{scid}/qr-code") {
        val a = accountFor(param("scid"))
        val request = QrRequest(a.scid, q("tipPercent")?.toIntOrNull(), q("tipAmount")?.toIntOrNull(), q("scanPreference"), st.now())
        st.lastQrRequest = request
        val payload = listOf(a.scid, request.tipPercent ?: "", request.tipAmount ?: "", request.scanPreference ?: "").joinToString("|")
        Reply(200, memberCodePng(payload), "image/png")
    }

    // ---- Candy Land game (themes, spins, prizes) ----
    on("GET", "v3/themes") {
        val a = account()
        ok(list(data.o("game")!!["themes"].strings().map { obj("themeId" to it, "unlocked" to (it in a.unlockedThemes)) }))
    }
    on("GET", "v3/game/spins") {
        val a = account()
        ok(obj("availableSpins" to a.visits.size - a.spinsUsed, "sweepstakesEntries" to a.spinsUsed))
    }
    on("POST", "v3/game/spin") {
        val a = account()
        if (a.visits.size - a.spinsUsed <= 0) fail(400, "SC4016", "No spins left", "Complete an order to earn another spin.")
        val prizes = data.o("game")!!["prizes"].arr().map { it.jsonObject }
        val prize = prizes[a.spinsUsed % prizes.size]
        a.spinsUsed++
        when (prize.s("type")) {
            "Smiles" -> st.earn(a, prize.i("amount") ?: 0, prize.s("name")!!)
            "Theme" -> a.unlockedThemes += prize.s("theme")!!
            "RewardStoreItem" -> st.issueReward(a, prize.s("reward")!!)
        }
        ok(obj(
            "availableSpins" to a.visits.size - a.spinsUsed, "prizeName" to prize.s("name"),
            "imageUrl" to image(prize.s("image")), "prizeType" to prize.s("type"),
        ))
    }
}

private const val DEFAULT_RADIUS_MILES = 25.0

private fun miles(lat1: Double, long1: Double, lat2: Double, long2: Double): Double {
    val r = 3958.8
    val dLat = Math.toRadians(lat2 - lat1)
    val dLong = Math.toRadians(long2 - long1)
    val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLong / 2).pow(2)
    return 2 * r * asin(sqrt(h))
}

// ---- lookups that answer 404 ----
private fun noStore(id: String?): Nothing = fail(404, "SC4042", "Store not found", "There is no store $id.")
private fun noItem(): Nothing = fail(404, "SC4044", "Item not found", "That item is not on this menu.")

private fun Call.menu(): Menu {
    val stores = st.catalog.stores
    val store = if (param("restaurantId") == "default") stores.first() else st.catalog.store(param("restaurantId")) ?: noStore(param("restaurantId"))
    val menuId = if (param("menuId") == "default") store.menuId else param("menuId")
    if (menuId != store.menuId) fail(404, "SC4043", "Menu not found", "${store.name} has no menu $menuId.")
    return st.catalog.menu(menuId)!!
}

private fun Call.category(predicate: (Category) -> Boolean): Category =
    menu().categories.firstOrNull(predicate) ?: fail(404, "SC4043", "Category not found", "That category is not on this menu.")

private fun Call.ownOrder(): Order {
    val a = account()
    return st.orders.firstOrNull { it.id == param("orderId") && it.account === a }
        ?: fail(404, "SC4044", "Order not found", "There is no order ${param("orderId")} on your account.")
}

private fun Call.savedCard(a: Account): Card = a.paymentMethods.firstOrNull { it.id == param("paymentMethodId") }
    ?: fail(404, "SC4004", "Card not found", "That card is not saved on your account.")

private fun Call.giftCard(): GiftCard {
    val b = body
    val card = st.giftCards.firstOrNull { it.number == b.s("giftCardNumber")?.filter(Char::isDigit) }
    if (card == null || card.pin != b.s("pinNumber")?.trim()) {
        fail(400, "SC4020", "Check the card details", "The gift card number or PIN is not right.")
    }
    return card
}

// ---- the DTO shapes ----
private fun userJson(a: Account) = obj(
    "id" to a.levelUpId, "scid" to a.scid, "firstName" to a.firstName, "lastName" to a.lastName, "email" to a.email,
    "phone" to a.phone, "dayOfBirth" to a.dayOfBirth, "registeredAt" to a.registeredAt, "memberSince" to a.registeredAt,
    "emailOptIn" to a.emailOptIn, "smsOptIn" to a.smsOptIn, "emailVerified" to a.emailVerified, "gender" to a.gender,
    "favoriteRestaurants" to a.favoriteRestaurants,
)

private fun Call.restaurantJson(s: Store, distance: Double?) = obj(
    "address" to obj("streetAddress" to s.address1, "city" to s.city, "stateAbbreviation" to s.state, "zip" to s.zip),
    "address1" to s.address1, "address2" to s.address2, "latitude" to s.latitude, "longitude" to s.longitude,
    "amenities" to s.amenities, "distance" to distance,
    "hours" to (0L..6L).map { st.today().plusDays(it) }.filter { it.dayOfWeek.weekday() !in s.closedDays }.map { day ->
        obj(
            "end" to day.atTime(s.close).atZone(BackendStandIn.clock.zone).toOffsetDateTime(),
            "start" to day.atTime(s.open).atZone(BackendStandIn.clock.zone).toOffsetDateTime(),
            "weekday" to day.dayOfWeek.weekday(),
        )
    },
    "id" to s.id, "code" to s.code, "merchantId" to s.merchantId, "name" to s.name, "telephone" to s.telephone,
    "menuId" to s.menuId,
)

private fun java.time.DayOfWeek.weekday() = getDisplayName(TextStyle.FULL, Locale.US)

private fun Call.previewJson(item: MenuItem) = obj(
    "displayOrder" to item.displayOrder, "id" to item.id, "universalId" to item.universalId,
    "imageUrl" to image(item.image), "name" to item.name, "categoryName" to item.category.name,
)

private fun Call.menuItemJson(item: MenuItem) = obj(
    "id" to item.id, "universalId" to item.universalId, "name" to item.name, "categoryName" to item.category.name,
    "categoryId" to item.category.id, "description" to item.description, "enabled" to item.enabled,
    "priceAmount" to item.sizes.first { it.id == item.defaultSizeId }.price, "imageUrl" to image(item.image),
    "sizeOptions" to obj("defaultOptionId" to item.defaultSizeId, "options" to item.sizes.map {
        obj("id" to it.id, "name" to it.name, "nameAbbreviation" to it.abbreviation, "displayOrder" to it.displayOrder, "priceAmount" to it.price)
    }),
    "optionGroups" to item.groups.map { g ->
        obj(
            "id" to g.id, "name" to g.name, "displayOrder" to g.displayOrder, "defaultOptionIds" to g.defaults,
            "maximumChoices" to g.max, "minimumChoices" to g.min,
            "options" to g.options.map {
                obj("id" to it.id, "name" to it.name, "displayOrder" to it.displayOrder, "priceAmount" to it.price, "maximumQuantity" to it.maximumQuantity)
            },
        )
    },
)

private fun Call.orderItemJson(line: Line) = obj(
    "id" to line.item.id, "name" to line.item.name, "priceAmount" to line.subtotal, "adjustedPriceAmount" to line.adjusted,
    "priceLevelId" to line.size.id, "quantity" to line.quantity,
    "selectedOptions" to line.options.map { (o, n) -> obj("id" to o.id, "name" to o.name, "priceAmount" to o.price, "quantity" to n) },
    "selectedOptionsDescription" to line.optionsDescription, "menuItem" to menuItemJson(line.item),
)

private fun Call.rewardJson(r: Reward) = obj(
    "id" to r.id, "name" to r.name, "description" to r.description, "expiresAtDate" to r.expiresAtDate,
    "enabled" to r.enabled, "canBeDisabledByUser" to r.canBeDisabledByUser, "sourceCampaignId" to r.sourceCampaignId,
    "type" to r.type, "imageUrl" to image(r.image), "fullTerms" to r.fullTerms, "longDescription" to r.longDescription,
    "rewardStoreOrderId" to r.rewardStoreOrderId, "rewardStorePointsAmount" to r.rewardStorePointsAmount,
)

/** UserCreditDto; [forOrder] gives OrderSummaryCreditDto (without sourceCampaignId). */
private fun creditJson(c: Credit, forOrder: Boolean = false): JsonObject {
    val json = obj(
        "id" to c.id, "balance" to c.balance, "canBeDisabledByUser" to c.canBeDisabledByUser, "description" to c.description,
        "disabled" to c.disabled, "expiresAtDate" to c.expiresAtDate, "name" to c.name, "originalValue" to c.originalValue,
        "sourceCampaignId" to c.sourceCampaignId,
    )
    return if (forOrder) JsonObject(json - "sourceCampaignId") else json
}

private fun cardJson(c: Card) = obj(
    "default" to c.isDefault, "expirationDate" to c.expirationDate, "description" to c.description, "id" to c.id,
    "lastFour" to c.lastFour, "type" to c.type,
)

private fun paymentDetailsJson(a: Account) = obj(
    "defaultCard" to a.defaultCard?.let(::cardJson), "availableBalance" to a.funds.balance, "preload" to a.preload,
    "preloadReloadThresholdAmount" to a.preloadReloadThresholdAmount, "preloadValueAmount" to a.preloadValueAmount,
    "hasPaymentMethod" to a.paymentMethods.isNotEmpty(),
)

/** The catalog's levels as loyalty tiers, the account's own marked current. */
private fun Call.tiersJson(a: Account): List<JsonObject> {
    val level = st.level(a)
    return st.catalog.levels.map { l ->
        obj(
            "name" to l.s("name"), "currentTier" to (l === level), "requiredSpendPoints" to l.i("requiredVisits"),
            "benefits" to l["benefits"].arr().map { it.arr()[0].s() },
        )
    }
}

private fun Call.orderSummaryJson(o: Order): JsonObject {
    val p = st.priceOrder(o)
    val s = o.store
    val menu = st.catalog.menu(s.menuId)!!
    val upsell = data.o("upsell")?.let { u ->
        u["items"].strings().mapNotNull { menu.itemByUniversalId(it) }
            .filter { item -> item.enabled && p.lines.none { it.item === item } }
            .takeIf { it.isNotEmpty() }?.let { items -> obj("prompt" to u.s("prompt"), "items" to items.map { menuItemJson(it) }) }
    }
    return obj(
        "orderId" to o.id, "restaurantId" to s.id, "restaurantCode" to s.code, "subtotal" to p.subtotal, "taxes" to p.taxes,
        "tip" to p.tip, "paymentDue" to p.paymentDue, "address1" to s.address1, "address2" to s.address2,
        "latitude" to s.latitude, "longitude" to s.longitude, "creditsAmount" to p.creditsAmount,
        "rewardsAmount" to p.rewardAmount, "discountAmount" to 0,
        "credits" to st.liveCredits(o.account).map { creditJson(it, forOrder = true) },
        "rewards" to st.liveRewards(o.account).map { r ->
            JsonObject(rewardJson(r) + obj("disabled" to !r.enabled, "appliedToOrder" to (r === p.reward)))
        },
        "items" to p.lines.map { orderItemJson(it) }, "upsell" to upsell,
    )
}

private fun Call.completedOrderJson(o: Order): JsonObject {
    val p = o.completed!!
    val s = o.store
    return obj(
        "orderId" to o.id, "subtotal" to p.subtotal, "taxes" to p.taxes, "tip" to p.tip, "paymentDue" to p.paymentDue,
        "orderNumber" to o.orderNumber, "transactedAt" to o.completedAt, "restaurantId" to s.id, "address1" to s.address1,
        "address2" to s.address2, "latitude" to s.latitude, "longitude" to s.longitude, "discountAmount" to p.rewardAmount,
        "items" to p.lines.map { orderItemJson(it) }, "earnedPoints" to o.earnedPoints,
    )
}

private fun transactionJson(t: Transaction) = obj(
    "subtotal" to t.subtotal, "subtotalLessDiscounts" to t.subtotal - t.discount, "taxes" to t.taxes, "tip" to t.tip,
    "rounding" to 0, "orderTotal" to t.orderTotal, "paymentOnCard" to t.paymentOnCard, "paymentInPerson" to t.paymentInPerson,
    "orderId" to t.orderId, "orderNumber" to t.orderNumber, "orderType" to t.orderType,
    "restaurantName" to (t.store?.name ?: ""), "restaurantId" to (t.store?.id ?: ""), "restaurantCode" to (t.store?.code ?: ""),
    "address1" to (t.store?.address1 ?: ""), "address2" to (t.store?.address2 ?: ""),
    "latitude" to (t.store?.latitude ?: 0.0), "longitude" to (t.store?.longitude ?: 0.0),
    "creditsAmount" to t.creditsAmount, "rewardsAmount" to t.discount, "discountAmount" to 0, "transactedAt" to t.at,
    "refundedAt" to null,
    "items" to t.items.map { obj("name" to it.name, "price" to it.price, "quantity" to it.quantity, "modifications" to it.modifications) },
    "rewards" to t.rewards.map { obj("name" to it.first, "amountApplied" to it.second) },
    "paymentInfo" to t.card?.takeIf { it.lastFour.isNotEmpty() }?.let { obj("cardType" to it.type, "lastFour" to it.lastFour) },
    "earnedPoints" to t.earnedPoints,
)

private fun Call.storeItemJson(item: JsonObject) = obj(
    "title" to item.s("title"), "description" to item.s("description"), "longDescription" to item.s("longDescription"),
    "pointsAmount" to item.i("pointsAmount"), "storeItemCampaignId" to item.s("storeItemCampaignId"), "imageUrl" to image(item.s("image")),
)

private fun Call.badgeJson(a: Account, badge: JsonObject): JsonObject {
    val required = badge.i("visits") ?: badge.i("stores") ?: 1
    val reachedAt = st.badgeReachedAt(a, badge)
    return obj(
        "id" to badge.s("id"), "name" to badge.s("name"), "description" to badge.s("description"),
        "imageUrl" to image(badge.s("image")), "earnedAt" to reachedAt,
        "progress" to obj("current" to minOf(st.badgeCount(a, badge), required), "requiredToUnlock" to required),
        "unlocked" to (reachedAt != null),
    )
}

private fun Call.levelJson(level: JsonObject): JsonObject {
    val theme = level["theme"].strings()
    val bonus = level["bonusSmiles"].arr()
    return obj(
        "id" to level.s("id"), "name" to level.s("name"), "description" to level.s("description"),
        "imageUrl" to image(level.s("image")),
        "theme" to obj(
            "primary" to theme[0], "secondary" to theme[1], "tertiary" to theme[2], "accent" to theme[3],
            "textPrimary" to theme[4], "textSecondary" to theme[5], "textTertiary" to theme[6],
        ),
        "bonusSmiles" to bonus.takeIf { it.isNotEmpty() }?.let {
            obj("count" to it[0].i(), "textHighlightColor" to it[1].s(), "strokeColor" to it[2].s())
        },
        "requiredVisits" to level.i("requiredVisits"),
        "benefits" to level["benefits"].arr().map { b ->
            val a = b.arr()
            obj(
                "title" to a[0].s(), "description" to a[1].s(), "imageUrl" to image(a[2].s()),
                "action" to a[3].arr().takeIf { it.isNotEmpty() }?.let { obj("destination" to it[0].s(), "title" to it[1].s()) },
            )
        },
        "footnote" to level.s("footnote"), "terms" to level.s("terms"),
    )
}

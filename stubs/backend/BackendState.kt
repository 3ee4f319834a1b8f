// Stand-in for the app's backend (api.coffee-app.example): what that server keeps. The catalogue (stores,
// menus, places, rewards, loyalty, FAQ, onboarding) comes from stores.json beside this file; accounts, orders,
// gift cards, claims, receipts and the rest are built by the requests the app makes.
package stubs.backend

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

// ---- small readers of JSON values (data file and request bodies) ----
internal fun JsonElement?.s(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
internal fun JsonElement?.i(): Int? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.intOrNull
internal fun JsonElement?.d(): Double? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.doubleOrNull
internal fun JsonElement?.b(): Boolean? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull
internal fun JsonElement?.arr(): List<JsonElement> = (this as? JsonArray) ?: emptyList()
internal fun JsonElement?.strings(): List<String> = arr().mapNotNull { it.s() }
internal fun JsonObject.s(key: String) = this[key].s()
internal fun JsonObject.i(key: String) = this[key].i()
internal fun JsonObject.d(key: String) = this[key].d()
internal fun JsonObject.b(key: String) = this[key].b()
internal fun JsonObject.o(key: String) = this[key] as? JsonObject

/** An answer in the ErrorResponse shape (type, code, title, details, traceId). */
class ApiError(val status: Int, val code: String, val title: String, val details: String) : RuntimeException(title)

internal fun fail(status: Int, code: String, title: String, details: String): Nothing =
    throw ApiError(status, code, title, details)

// ---- catalogue from the data file ----
class Store(j: JsonObject) {
    val id = j.s("id")!!
    val code = j.s("code")!!
    val merchantId = j.s("merchantId")!!
    val name = j.s("name")!!
    val telephone = j.s("telephone")
    val address1 = j.s("address1") ?: ""
    val address2 = j.s("address2") ?: ""
    val city = j.s("city")!!
    val state = j.s("state")!!
    val zip = j.s("zip")!!
    val latitude = j.d("latitude")!!
    val longitude = j.d("longitude")!!
    val amenities = j["amenities"].strings()
    val menuId = j.s("menuId")!!
    val open: LocalTime = LocalTime.parse(j.s("open"))
    val close: LocalTime = LocalTime.parse(j.s("close"))
    val closedDays = j["closedDays"].strings()
    val taxRate = j.d("taxRate") ?: 0.0
}

class Size(val id: String, val name: String?, val abbreviation: String?, val displayOrder: Int, val price: Int)
class Opt(val id: String, val name: String, val displayOrder: Int, val price: Int, val maximumQuantity: Int)
class OptionGroup(
    val id: String, val name: String, val displayOrder: Int, val min: Int, val max: Int,
    val defaults: List<String>, val options: List<Opt>,
)

class MenuItem(
    val id: String, val universalId: String, val name: String, val description: String, val enabled: Boolean,
    val image: String?, val sizes: List<Size>, val defaultSizeId: String, val groups: List<OptionGroup>,
    val displayOrder: Int,
) {
    lateinit var category: Category
    fun option(id: String): Opt? = groups.firstNotNullOfOrNull { g -> g.options.firstOrNull { it.id == id } }
}

class Category(
    val id: String, val universalId: String, val name: String, val displayOrder: Int, val image: String?,
    val items: List<MenuItem>,
)

class Menu(val id: String, val categories: List<Category>) {
    val items get() = categories.flatMap { it.items }
    fun item(id: String?) = items.firstOrNull { it.id == id }
    fun itemByUniversalId(universalId: String?) = items.firstOrNull { it.universalId == universalId }
}

class Catalog(val data: JsonObject) {
    val stores = data["stores"].arr().map { Store(it.jsonObject) }
    val menus: List<Menu> = data["menus"].arr().map { buildMenu(it.jsonObject) }
    val loyalty = data.o("loyalty")!!
    val levels = data["levels"].arr().map { it.jsonObject }.sortedBy { it.i("requiredVisits") }
    val challenges = data["challenges"].arr().map { it.jsonObject }
    val rewardTemplates = data.o("rewardTemplates")!!
    val rewardStore = data["rewardStore"].arr().map { it.jsonObject }

    fun store(id: String?) = stores.firstOrNull { it.id == id }
    fun menu(id: String?) = menus.firstOrNull { it.id == id }

    private fun buildMenu(m: JsonObject): Menu {
        val menuId = m.s("id")!!
        val unavailable = m["unavailable"].strings()
        val delta = m.i("priceDelta") ?: 0
        val sizeSets = data.o("sizeSets")!!
        val groupDefs = data.o("optionGroups")!!
        val categoryDefs = data["categories"].arr().map { it.jsonObject }
        val categories = m["categories"].strings().mapIndexed { catIndex, catUid ->
            val c = categoryDefs.first { it.s("universalId") == catUid }
            val items = c["items"].arr().mapIndexed { itemIndex, itemEl ->
                val def = itemEl.jsonObject
                val prices = def["prices"].arr().map { p -> p.i()!! + delta }
                val sizes = sizeSets[def.s("sizes")].arr().mapIndexed { k, sz ->
                    val a = sz.arr()
                    Size(a[0].s()!!, a[1].s(), a[2].s(), k, prices[k])
                }
                val groups = def["groups"].strings().mapIndexed { k, gid ->
                    val g = groupDefs.o(gid)!!
                    OptionGroup(
                        gid, g.s("name")!!, k, g.i("min") ?: 0, g.i("max") ?: 1, g["defaults"].strings(),
                        g["options"].arr().mapIndexed { n, o ->
                            val a = o.arr()
                            Opt(a[0].s()!!, a[1].s()!!, n, a[2].i()!!, a[3].i() ?: 1)
                        },
                    )
                }
                val uid = def.s("universalId")!!
                MenuItem(
                    "$menuId-$uid", uid, def.s("name")!!, def.s("description") ?: "", uid !in unavailable,
                    def.s("image"), sizes, def.s("defaultSize")?.let { d -> sizes.first { s -> s.id == d }.id } ?: sizes[0].id,
                    groups, itemIndex,
                )
            }
            Category("$menuId-$catUid", catUid, c.s("name")!!, catIndex, c.s("image"), items)
                .also { cat -> items.forEach { item -> item.category = cat } }
        }
        return Menu(menuId, categories)
    }
}

// ---- what the backend keeps ----
class Card(
    val id: String, val type: String, val lastFour: String, val expirationDate: String,
    val holderName: String?, val postalCode: String?, var isDefault: Boolean,
) {
    val description get() = "${if (type == "Unknown") "Card" else type} ending in $lastFour"
}

class Credit(
    val id: String, val name: String, val description: String?, var originalValue: Int, var balance: Int,
    val expiresAtDate: LocalDate?, var disabled: Boolean, val sourceCampaignId: Int?,
    val canBeDisabledByUser: Boolean = true,
)

class Reward(
    val id: String, val name: String, val description: String?, val longDescription: String?, val fullTerms: String?,
    val type: String, val image: String?, val expiresAtDate: LocalDate?, var enabled: Boolean,
    val canBeDisabledByUser: Boolean, val sourceCampaignId: Int?, val rewardStoreOrderId: String?,
    val rewardStorePointsAmount: Int?, val freeItemCategories: List<String>, val amountOff: Int,
)

/** Smiles earned at one time; spending takes from the batch that expires first. */
class Earning(val points: Int, val reason: String, val earnedAt: OffsetDateTime, val expiresAt: OffsetDateTime) {
    var remaining = points
}

class Redemption(
    val orderId: String, val storeItemCampaignId: String, val title: String, val points: Int,
    val redeemedAt: OffsetDateTime, val rewardId: String, val taken: List<Pair<Earning, Int>>,
) {
    var status = "Created"
}

class Visit(val at: OffsetDateTime, val storeId: String)
class TxItem(val name: String, val price: Int, val quantity: Int, val modifications: String?)
class Transaction(
    val orderId: String, val orderNumber: String?, val orderType: String, val store: Store?, val subtotal: Int,
    val discount: Int, val taxes: Int, val tip: Int, val creditsAmount: Int, val paymentOnCard: Int,
    val paymentInPerson: Int, val rewards: List<Pair<String, Int?>>, val items: List<TxItem>, val card: Card?,
    val earnedPoints: Int?, val at: OffsetDateTime,
) {
    val orderTotal get() = subtotal - discount + taxes + tip
}

class Account(
    val uid: String, val scid: String, val levelUpId: String, var email: String, var firstName: String,
    var lastName: String, var phone: String?, var dayOfBirth: LocalDate?, var gender: String?,
    var emailOptIn: Boolean, var smsOptIn: Boolean, val registeredAt: OffsetDateTime,
) {
    var emailVerified = false
    val favoriteRestaurants = mutableListOf<String>()
    val paymentMethods = mutableListOf<Card>()
    /** Funds (gift cards, reloads): listed with the credits as one more item. */
    val funds = Credit(FUNDS_ID, "Funds", "Money added from gift cards and reloads.", 0, 0, null, false, null)
    val credits = mutableListOf<Credit>()
    val rewards = mutableListOf<Reward>()
    val earnings = mutableListOf<Earning>()
    val redemptions = mutableListOf<Redemption>()
    val transactions = mutableListOf<Transaction>()
    val visits = mutableListOf<Visit>()
    var preload = false
    var preloadValueAmount = 2500
    var preloadReloadThresholdAmount = 1000
    val usedPromoCodes = mutableSetOf<String>()
    /** The reward last chosen in the cart (cart summary's rewardToApply or an activation), applied to orders. */
    var activeRewardId: String? = null
    val completedChallenges = mutableSetOf<String>()
    val unlockedThemes = mutableSetOf<String>()
    var spinsUsed = 0

    val defaultCard get() = paymentMethods.firstOrNull { it.isDefault }

    companion object {
        const val FUNDS_ID = "funds"
    }
}

class Line(val item: MenuItem, val size: Size, val options: List<Pair<Opt, Int>>, val quantity: Int) {
    val unitPrice = size.price + options.sumOf { it.first.price * it.second }
    val subtotal = unitPrice * quantity
    var adjusted: Int? = null
    val optionsDescription = options.joinToString(", ") { (o, n) -> if (n > 1) "${o.name} x$n" else o.name }
}

/** An order or cart priced from the menu, with its reward, tax, tip and credits. */
class Priced(
    val lines: List<Line>, val reward: Reward?, val rewardAmount: Int, val taxes: Int, val tip: Int,
    val applied: List<Pair<Credit, Int>>,
) {
    val subtotal = lines.sumOf { it.subtotal }
    val total = subtotal - rewardAmount + taxes + tip
    val creditsAmount = applied.sumOf { it.second }
    val paymentDue = total - creditsAmount
}

class Order(val id: String, val account: Account, val store: Store, val items: JsonArray, val tipAmount: Int, val createdAt: OffsetDateTime) {
    var validationPolls = 0
    var completionPolls = 0
    var completedAt: OffsetDateTime? = null
    var orderNumber: String? = null
    var completed: Priced? = null
    var card: Card? = null
    var earnedPoints: Int? = null
}

class GiftCard(
    val number: String, val pin: String, var balance: Int, val recipientEmail: String?, val recipientName: String?,
    val message: String?, val senderScid: String?, val createdAt: OffsetDateTime?,
) {
    var convertedBy: String? = null
}

class Claim(
    val scid: String, val orderDate: String, val orderNumber: String, val orderTotal: Int,
    val submittedAt: OffsetDateTime, val status: String, val points: Int,
)

class Receipt(val orderId: String, val email: String, val sentAt: OffsetDateTime)
class PasswordReset(val email: String, val accountExists: Boolean, val at: OffsetDateTime)
class SignInEmail(val email: String, val link: String, val at: OffsetDateTime)
class QrRequest(val scid: String, val tipPercent: Int?, val tipAmount: Int?, val scanPreference: String?, val at: OffsetDateTime)

class BackendState(val catalog: Catalog, private val now: () -> OffsetDateTime) {
    val accounts = mutableListOf<Account>()
    val orders = mutableListOf<Order>()
    val giftCards = catalog.data["giftCards"].arr().map {
        val g = it.jsonObject
        GiftCard(g.s("number")!!, g.s("pin")!!, g.i("balance")!!, null, null, null, null, null)
    }.toMutableList()
    val claims = mutableListOf<Claim>()
    val receipts = mutableListOf<Receipt>()
    val passwordResets = mutableListOf<PasswordReset>()
    val signInEmails = mutableListOf<SignInEmail>()
    var lastQrRequest: QrRequest? = null
    private var sequence = 0
    private var nextOrderNumber = 101
    private val random = java.util.Random(20240601L)

    fun nextId(prefix: String) = "$prefix-${++sequence}"
    fun now() = now.invoke()
    fun today(): LocalDate = now().toLocalDate()

    fun accountByEmail(email: String?) = accounts.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    fun createAccount(
        uid: String, email: String, firstName: String, lastName: String, phone: String?, dayOfBirth: LocalDate?,
        gender: String?, emailOptIn: Boolean, smsOptIn: Boolean,
    ): Account {
        val n = accounts.size + 1
        val account = Account(
            uid, "%012d".format(730_000_000_000L + n * 7919L), (1_000_000 + n).toString(), email, firstName, lastName,
            phone, dayOfBirth, gender, emailOptIn, smsOptIn, now(),
        )
        accounts += account
        catalog.data["newAccountRewards"].strings().forEach { issueReward(account, it) }
        return account
    }

    // ---- rewards, credits and Smiles ----
    fun issueReward(account: Account, templateKey: String, storeOrderId: String? = null, storePoints: Int? = null): Reward {
        val t = catalog.rewardTemplates.o(templateKey) ?: error("No reward template $templateKey in stores.json")
        return Reward(
            nextId("rw"), t.s("name")!!, t.s("description"), t.s("longDescription"), t.s("fullTerms"), t.s("type")!!,
            t.s("image"), t.i("expiresInDays")?.let { today().plusDays(it.toLong()) }, false,
            t.b("canBeDisabledByUser") ?: true, t.i("sourceCampaignId"), storeOrderId, storePoints,
            t["freeItemCategories"].strings(), t.i("amountOff") ?: 0,
        ).also { account.rewards += it }
    }

    fun liveRewards(account: Account) = account.rewards.filter { r -> r.expiresAtDate?.let { !it.isBefore(today()) } ?: true }

    /** Funds first in the list when there are any, then credits with a balance left that have not expired. */
    fun liveCredits(account: Account): List<Credit> =
        listOfNotNull(account.funds.takeIf { it.balance > 0 }) +
            account.credits.filter { c -> c.balance > 0 && (c.expiresAtDate?.let { !it.isBefore(today()) } ?: true) }

    fun addFunds(account: Account, amount: Int) {
        account.funds.balance += amount
        account.funds.originalValue = maxOf(account.funds.originalValue, account.funds.balance)
    }

    fun earn(account: Account, points: Int, reason: String) {
        if (points <= 0) return
        val at = now()
        account.earnings += Earning(points, reason, at, at.plusDays((catalog.loyalty.i("pointsLifetimeDays") ?: 180).toLong()))
    }

    fun liveEarnings(account: Account) = account.earnings.filter { it.expiresAt.isAfter(now()) && it.remaining > 0 }
    fun availablePoints(account: Account) = liveEarnings(account).sumOf { it.remaining }

    /** Takes [points] from the batches that expire first; the caller has checked there are enough. */
    fun spendPoints(account: Account, points: Int): List<Pair<Earning, Int>> {
        var left = points
        return liveEarnings(account).sortedBy { it.expiresAt }.mapNotNull { e ->
            val take = minOf(left, e.remaining)
            if (take == 0) return@mapNotNull null
            e.remaining -= take
            left -= take
            e to take
        }
    }

    // ---- levels, badges, challenges ----
    fun visitsThisYear(account: Account) = account.visits.count { it.at.year == now().year }
    fun level(account: Account): JsonObject = catalog.levels.last { (it.i("requiredVisits") ?: 0) <= visitsThisYear(account) }
    fun nextLevel(account: Account): JsonObject? = catalog.levels.firstOrNull { (it.i("requiredVisits") ?: 0) > visitsThisYear(account) }

    /** When a badge's count was reached: visits for "visits", distinct stores for "stores"; null while locked. */
    fun badgeReachedAt(account: Account, badge: JsonObject): OffsetDateTime? {
        val visits = account.visits.sortedBy { it.at }
        badge.i("visits")?.let { n -> return visits.getOrNull(n - 1)?.at }
        val stores = badge.i("stores") ?: return null
        val seen = mutableSetOf<String>()
        return visits.firstOrNull { seen.add(it.storeId) && seen.size == stores }?.at
    }

    fun badgeCount(account: Account, badge: JsonObject): Int =
        if (badge.i("visits") != null) account.visits.size else account.visits.map { it.storeId }.distinct().size

    fun challengeExpiry(account: Account, challenge: JsonObject): LocalDate =
        account.registeredAt.toLocalDate().plusDays((challenge.i("expiresInDays") ?: 30).toLong())

    fun openChallenges(account: Account) = catalog.challenges.filter {
        it.s("id") !in account.completedChallenges && !challengeExpiry(account, it).isBefore(today())
    }

    /** A completed order or a claimed till receipt: one more visit, which may finish challenges. */
    fun addVisit(account: Account, at: OffsetDateTime, storeId: String) {
        account.visits += Visit(at, storeId)
        completeChallenges(account)
    }

    private fun completeChallenges(account: Account) {
        openChallenges(account).forEach { c ->
            val deadline = challengeExpiry(account, c)
            val counted = account.visits.count { !it.at.toLocalDate().isAfter(deadline) }
            if (counted >= (c.i("visits") ?: 1)) {
                account.completedChallenges += c.s("id")!!
                c.s("reward")?.let { issueReward(account, it) }
                c.i("points")?.let { earn(account, it, c.s("title")!!) }
            }
        }
    }

    // ---- pricing ----
    fun lines(store: Store, items: List<JsonElement>): List<Line> {
        val menu = catalog.menu(store.menuId)!!
        return items.map { el ->
            val o = el.jsonObject
            val item = menu.item(o.s("id"))
                ?: fail(400, "SC4001", "Item not found", "Item ${o.s("id")} is not on the menu of ${store.name}.")
            val size = item.sizes.firstOrNull { it.id == o.s("priceLevelId") }
                ?: fail(400, "SC4002", "Size not found", "${item.name} has no size ${o.s("priceLevelId")}.")
            val options = o["optionIds"].strings().groupingBy { it }.eachCount().map { (id, count) ->
                (item.option(id) ?: fail(400, "SC4003", "Option not found", "${item.name} has no option $id.")) to count
            }
            Line(item, size, options, o.i("quantity") ?: 1)
        }
    }

    private fun rewardValue(reward: Reward, lines: List<Line>): Pair<Int, Line?> =
        if (reward.freeItemCategories.isNotEmpty()) {
            val line = lines.filter { it.item.category.universalId in reward.freeItemCategories }.maxByOrNull { it.unitPrice }
            (line?.unitPrice ?: 0) to line
        } else {
            minOf(reward.amountOff, lines.sumOf { it.subtotal }) to null
        }

    /**
     * Prices [lines] at [store]: the first active (enabled) reward that lowers the price is applied, the one
     * chosen last first; tax on the discounted subtotal; then the tip; then funds and credits pay what they cover.
     */
    fun price(account: Account?, store: Store, lines: List<Line>, tip: Int, preferredRewardId: String?): Priced {
        val rewards = account?.let { liveRewards(it).filter { r -> r.enabled } }.orEmpty()
            .sortedBy { if (it.id == preferredRewardId) 0 else 1 }
        var applied: Reward? = null
        var amount = 0
        for (r in rewards) {
            val (value, line) = rewardValue(r, lines)
            if (value <= 0) continue
            applied = r
            amount = value
            line?.let { it.adjusted = it.subtotal - value }
            break
        }
        val taxes = ((lines.sumOf { it.subtotal } - amount) * store.taxRate).roundToInt()
        var due = lines.sumOf { it.subtotal } - amount + taxes + tip
        val credits = account?.let { a ->
            a.credits.filter { !it.disabled && it.balance > 0 && (it.expiresAtDate?.let { d -> !d.isBefore(today()) } ?: true) }
                .sortedBy { it.expiresAtDate ?: LocalDate.MAX } + listOf(a.funds).filter { !it.disabled && it.balance > 0 }
        }.orEmpty().mapNotNull { c ->
            val take = minOf(due, c.balance)
            due -= take
            if (take > 0) c to take else null
        }
        return Priced(lines, applied, amount, taxes, tip, credits)
    }

    fun priceOrder(order: Order): Priced =
        price(order.account, order.store, lines(order.store, order.items), order.tipAmount, order.account.activeRewardId)

    // ---- effects of payments ----
    /** Completes [order]: credits and funds are lowered, the reward is used, Smiles and a visit are added. */
    fun complete(order: Order, card: Card?) {
        val a = order.account
        val p = priceOrder(order)
        if (p.paymentDue > 0 && card == null) {
            fail(400, "SC4005", "Payment needed", "Choose a card to pay the rest of this order.")
        }
        p.applied.forEach { (credit, amount) -> credit.balance -= amount }
        p.reward?.let { a.rewards.remove(it); if (a.activeRewardId == it.id) a.activeRewardId = null }
        val bonus = level(a)["bonusSmiles"].arr().firstOrNull().i() ?: 0
        val earned = (p.subtotal - p.rewardAmount) * (catalog.loyalty.i("pointsPerDollar") ?: 10) / 100 + bonus
        val number = (nextOrderNumber++).toString()
        earn(a, earned, "Mobile order #$number")
        order.completed = p
        order.card = card
        order.orderNumber = number
        order.earnedPoints = earned
        order.completedAt = now()
        a.transactions += Transaction(
            order.id, number, "Mobile Order", order.store, p.subtotal, p.rewardAmount, p.taxes, p.tip, p.creditsAmount,
            if (card != null) p.paymentDue else 0, 0, listOfNotNull(p.reward?.let { it.name to p.rewardAmount }),
            p.lines.map { TxItem(it.item.name, it.subtotal, it.quantity, it.optionsDescription.ifEmpty { null }) },
            card, earned, now(),
        )
        addVisit(a, now(), order.store.id)
        autoReload(a)
    }

    /** A charge to a card that adds funds ("Reload") or buys a gift card ("Gift Card"). */
    fun cardPurchase(account: Account, type: String, amount: Int, card: Card, name: String) {
        account.transactions += Transaction(
            nextId("tx"), null, type, null, amount, 0, 0, 0, 0, amount, 0, emptyList(),
            listOf(TxItem(name, amount, 1, null)), card, null, now(),
        )
    }

    /** With auto-reload on, funds below the threshold are topped up from the default card. */
    fun autoReload(account: Account) {
        val card = account.defaultCard ?: return
        if (account.preload && account.funds.balance < account.preloadReloadThresholdAmount) {
            addFunds(account, account.preloadValueAmount)
            cardPurchase(account, "Reload", account.preloadValueAmount, card, "Auto-reload")
        }
    }

    fun newGiftCard(
        balance: Int, recipientEmail: String?, recipientName: String?, message: String?, senderScid: String?,
    ): GiftCard {
        val number = "600649" + (1..10).joinToString("") { random.nextInt(10).toString() }
        val pin = (1..4).joinToString("") { random.nextInt(10).toString() }
        return GiftCard(number, pin, balance, recipientEmail, recipientName, message, senderScid, now()).also { giftCards += it }
    }

    /** Card details from an Adyen-style card form: the digits that each field carries. */
    fun cardFrom(body: JsonObject, id: String, isDefault: Boolean): Card {
        // The card number, expiry month and year are taken as whatever digits each field holds as
        // sent. Fields encrypted by Adyen's card components carry ciphertext that only Adyen
        // decrypts, so the digits found in them would not be the card's.
        val digits = body.s("encryptedCardNumber").orEmpty().filter(Char::isDigit)
        val month = body.s("encryptedExpirationMonth").orEmpty().filter(Char::isDigit).takeLast(2).padStart(2, '0')
        val yearDigits = body.s("encryptedExpirationYear").orEmpty().filter(Char::isDigit)
        val year = if (yearDigits.length <= 2) "20" + yearDigits.padStart(2, '0') else yearDigits.takeLast(4)
        val type = when {
            digits.startsWith("4") -> "Visa"
            digits.startsWith("34") || digits.startsWith("37") -> "AmericanExpress"
            digits.startsWith("35") -> "JCB"
            digits.startsWith("6011") || digits.startsWith("65") -> "Discover"
            digits.matches(Regex("^(5[1-5]|2[2-7]).*")) -> "Mastercard"
            else -> "Unknown"
        }
        return Card(id, type, digits.takeLast(4).padStart(4, '0'), "$month/$year", body.s("holderName"), body.s("postalCode"), isDefault)
    }

    /** The card a CompleteOrderPaymentMethod names: a saved one by id, a one-time card, or Google Pay. */
    fun paymentCard(account: Account, method: JsonObject?): Card? = when {
        method == null -> null
        method.s("encryptedCardNumber") != null -> cardFrom(method, "temporary", false)
        // This stub only checks that the Google Pay token is present and never reads it, so every
        // Google Pay payment gets the same placeholder card with type "Unknown" and no last four
        // digits. A real Google Pay token carries encrypted card details for the payment gateway
        // to process.
        method.s("googlePayToken") != null -> Card("googlepay", "Unknown", "", "", null, null, false)
        else -> account.paymentMethods.firstOrNull { it.id == method.s("id") }
            ?: fail(400, "SC4004", "Card not found", "That card is no longer saved on your account.")
    }

    fun newOrderId(): String = UUID.randomUUID().toString()
}
